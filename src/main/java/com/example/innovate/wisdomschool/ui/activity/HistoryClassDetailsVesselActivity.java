/*
 * Shows one past class: its name, type and date labels come from the launching intent, and a
 * tabbed pager holds tabs that depend on the role codes held in Constant. While the screen is
 * open, the shared Constant.Class_ID is replaced with this class's id, and onDestroy restores the
 * current class id. When the teacher code is "1" and the status is "1", a graduation button
 * appears. After a confirmation dialog it sends a request through the presenter, and the reply
 * arrives in data2View.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.fragmentadapter.FmPagerAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.HistoryClassDetailsVesselContrct;
import com.example.innovate.wisdomschool.mvp.presenter.HistoryClassDetailsVesselPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Assess_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Attendance_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Homework_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Photo_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Room_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.StudentList_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Assessment_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Resources_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Task;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Work_Attendance;
import com.example.innovate.wisdomschool.utils.T;

import java.util.ArrayList;
import java.util.List;

public class HistoryClassDetailsVesselActivity extends BaseMvpActivity implements View.OnClickListener, HistoryClassDetailsVesselContrct.IView {
    private TabLayout tb_class;
    private ViewPager vp_class;
    private List<Fragment> mdata;
    private TextView tvBack;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvTitleName;
    private TextView tv_register_total;
    private TextView tv_set;
    private TextView tvType;
    /**
     * Tab titles, which must keep the same length and order as mdata because both lists are handed
     * to FmPagerAdapter together.
     */
    List<String> mtitles;
    /**
     * Id of the class shown, from the "clazzId" extra; data2View compares it with
     * Constant.Current_Class_ID.
     */
    private String clazzId;
    private String status;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected BasePresenterImp createPresenter() {
        return new HistoryClassDetailsVesselPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_history_class_details_vessel;
    }

    @Override
    protected void initViews() {
        this.tb_class = (TabLayout) this.findView(R.id.tb_class);
        this.vp_class = (ViewPager) this.findView(R.id.vp_class);
        this.tvTitleName = (TextView) findView(R.id.tv_titlename);//标题
        this.tv_set = (TextView) this.findView(R.id.set);//结业按钮
        this.tvBack = (TextView) findView(R.id.tv_back);//返回
        tvBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("历史班级详情");
        tvName=(TextView) findView(R.id.tv_name);//班级名称
        tvTime=(TextView) findView(R.id.tv_time);//培训时间
        tvType=(TextView) findView(R.id.tv_type);//班级类型
        tv_register_total = (TextView) findView(R.id.tv_register_Total);//当前班级人数
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

        clazzId = this.getIntent().getStringExtra("clazzId");
        // Overwrites the shared class id for as long as this screen is open; onDestroy puts the
        // current class id back.
        Constant.Class_ID = clazzId;//保存ID
        // Reads the lower-case "status" extra; the list screen sends the same value under "Status"
        // as well.
        status=this.getIntent().getStringExtra("status");
        tvType.setText(this.getIntent().getStringExtra("type"));
        tvName.setText(this.getIntent().getStringExtra("name"));
        tvTime.setText(this.getIntent().getStringExtra("time"));
        if (mtitles == null) {
            mtitles = new ArrayList<>();
        }
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        // Clearing keeps repeated initData calls from appending duplicate tabs.
        mtitles.clear();
        mdata.clear();
        String teacherClazz_code = Constant.teacherClazz_Code;
        String student_code = Constant.student_Code;
        String leader_code = Constant.leader_Code;

        //如果是班主任
        if (teacherClazz_code != null && "1".equals(teacherClazz_code)) {
            // The role checks run in the order teacher, student, leader, and each match clears
            // both lists first. So when several codes are "1", the last matching role decides the
            // tabs, and when none is "1" the pager has no pages.
            if (status!=null&&"1".equals(status)){
                tv_set.setVisibility(View.VISIBLE);
                tv_set.setText("结业");
            }
            mtitles.clear();
            mdata.clear();
            tv_register_total.setVisibility(View.VISIBLE);
            mtitles.add("考勤");
            mtitles.add("作业");
            mtitles.add("教学资源");
            mtitles.add("成果展示");
            mtitles.add("通讯录");
            Teacher_Work_Attendance teacher_work_attendance = new Teacher_Work_Attendance();
            Bundle b=new Bundle();
            // Only the teacher's attendance tab receives arguments: the status as text (a null
            // status becomes "null") and a "History" marker.
            b.putString("status",""+status);
            b.putString("History","History");
            teacher_work_attendance.setArguments(b);
            mdata.add(teacher_work_attendance);
            mdata.add(new Teacher_Task());
            mdata.add(new Teacher_Resources_Fragment());
            mdata.add(new Student_Photo_Fragment());
            mdata.add(new StudentList_Fragment());
        }

        //如果包含学员
        if (student_code != null && "1".equals(student_code)) {
            // Students get seven tabs, including lodging, and the graduation button is hidden.
            tv_set.setVisibility(View.GONE);
            mtitles.clear();
            mdata.clear();
            mtitles.add("考勤");
            mtitles.add("评估");
            mtitles.add("作业");
            mtitles.add("教学资源");
            mtitles.add("成果展示");
            mtitles.add("通讯录");
            mtitles.add("食宿安排");
            mdata.add(new Student_Attendance_Fragment());
            mdata.add(new Student_Assess_Fragment());
            mdata.add(new Student_Homework_Fragment());
            mdata.add(new Teacher_Resources_Fragment());
            mdata.add(new Student_Photo_Fragment());
            mdata.add(new StudentList_Fragment());
            mdata.add(new Student_Room_Fragment());
        }

        //如果是领导
        if (leader_code != null && "1".equals(leader_code)) {
            // Leaders get six tabs built from teacher-side attendance and assessment fragments
            // without arguments, plus a different screen title.
            tv_set.setVisibility(View.GONE);
            mtitles.clear();
            mdata.clear();
            mtitles.add("考勤");
            mtitles.add("评估");
            mtitles.add("作业");
            mtitles.add("教学资源");
            mtitles.add("成果展示");
            mtitles.add("通讯录");
            mdata.add(new Teacher_Work_Attendance());
            mdata.add(new Teacher_Assessment_Fragment());
            mdata.add(new Teacher_Task());
            mdata.add(new Teacher_Resources_Fragment());
            mdata.add(new Student_Photo_Fragment());
            mdata.add(new StudentList_Fragment());
            tvTitleName.setText("班级详情");
        }
        // Keeps up to four pages on each side of the visible one alive, so with six or seven tabs
        // most of them stay loaded while switching.
        vp_class.setOffscreenPageLimit(4);
        FmPagerAdapter adapter = new FmPagerAdapter(getSupportFragmentManager(), mdata, mtitles);
        vp_class.setAdapter(adapter);
        tb_class.setupWithViewPager(vp_class);
    }

    @Override
    protected void registerEvents() {
        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //结业按钮
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(HistoryClassDetailsVesselActivity.this);
                normalDialog.setMessage("是否确定结业?");
                normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends the graduation request with a null type; getid returns
                        // this class's id.
                        mPresenter.getNetData(null);
                    }
                });
                normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // 显示
                normalDialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the shared id so that screens opened afterwards use the current class again.
        Constant.Class_ID = Constant.Current_Class_ID;//恢复为当前班级ID
    }

    @Override
    public String getid() {
        return clazzId;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void cancelLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(PublicInfo data) {
        T.ss(data.getMessage());
        // The shared flag is set to "-1" only when the class graduated is the user's current
        // class; graduating any other class just shows the message.
        if (data.isSuccess() && clazzId.equals(Constant.Current_Class_ID)) {
            Constant.IsGraduation = "-1";//当前班级已结业
        }
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
    }

    @Override
    public void checkTokenFailed() {

    }
}
