/*
 * Class page for the current course, with a teacher layout and a student layout. initData shows
 * the training date and class-type label from Constant. It also asks StudentListPresenter for the
 * student list and builds the tab pager. Which role flag in Constant equals "1" decides the tab
 * titles and page fragments. The presenter answers through the StudentListContract callbacks, and
 * data2View writes the registered-student count into tv_total.
 */
package com.example.innovate.wisdomschool.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.fragmentadapter.FmPagerAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.bean.StudentListEndDataBean;
import com.example.innovate.wisdomschool.mvp.contract.StudentListContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentListPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Assess_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Attendance_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Homework_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Photo_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.student_fragment.Student_Room_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.StudentList_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Resources_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Task;
import com.example.innovate.wisdomschool.ui.fragment.teacher_fragment.Teacher_Work_Attendance;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the contract's view, so presenter results land in the callback
 * methods below.
 */
public class Teacher_Class_Fragment extends BaseMvpFragment<StudentListPresenter> implements View.OnClickListener, StudentListContract.IView {
    private XTabLayout tb_class;
    private ViewPager vp_class;
    private FmPagerAdapter adapter;
    /**
     * mtitles and mdata are parallel lists: the title at index i labels the fragment at index i in
     * the pager.
     */
    List<String> mtitles;
    private List<Fragment> mdata;
    private RecyclerView rv;
    private TextView tv_mode;
    private TextView tv_training_data;
    /**
     * Set only in the teacher branch; it stays null when the student tabs are built.
     */
    private Teacher_Work_Attendance teacher_work_attendance;
    private TextView tv_noshow;
    private TextView tv_total;

    @Override
    protected StudentListPresenter createPresenter() {
        return new StudentListPresenter(this);
    }


    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_class;
    }

    @Override
    protected void initViews() {
        tv_training_data = findView(R.id.tv_Training_data);
        tv_mode = findView(R.id.tv_mode);
        tb_class = findView(R.id.tb_class);
        vp_class = findView(R.id.vp_class);
        tv_noshow = findView(R.id.tv_noshow);
        tv_total = findView(R.id.tv_register_Total);
    }

    @Override
    protected void initData() {
        String clazz_date = Constant.Clazz_Date;
        String clazz_type = Constant.Clazz_Type;
        // The request is started before the labels are filled; the count arrives later through
        // data2View.
        mPresenter.getNetData(null);
        if (clazz_date != null) {
            tv_training_data.setText("培训日期：" + clazz_date);
        } else {
            tv_training_data.setText("培训日期：");
        }

        if (clazz_type != null) {
            String myType = "";
            // Codes "1" to "7" map to class-type names, e.g. "3" gives 妇女干部班; any other code
            // leaves myType empty, so only the prefix is shown.
            switch (clazz_type) {
                case "1":
                    myType = "中青班";
                    break;
                case "2":
                    myType = "少数民族班";
                    break;
                case "3":
                    myType = "妇女干部班";
                    break;
                case "4":
                    myType = "党外干部班";
                    break;
                case "5":
                    myType = "处级班";
                    break;
                case "6":
                    myType = "科级班";
                    break;
                case "7":
                    myType = "其他班";
                    break;

            }
            tv_mode.setText("班级类型：" + myType);
        } else {
            tv_mode.setText("班级类型：      ");
        }

        if (mtitles == null) {
            mtitles = new ArrayList<>();
        }
        if (mdata == null) {
            mdata = new ArrayList<>();
        }

        // Clearing the lists keeps a repeated initData call from adding a second set of tabs.
        mtitles.clear();
        mdata.clear();
        /**
         teacherClazzCode 老师班级代码值 <br>
         teacherCode 老师代码值<br>
         student_code 学生代码值
         */
        String teacherClazz_code = Constant.teacherClazz_Code;
        String teacher_Code = Constant.teacher_Code;
        String student_code = Constant.student_Code;
        String eas_Code = Constant.eas_Code;
        String easL_Code = Constant.easL_Code;
        String leader_Code = Constant.leader_Code;


        // The teacher flag is tested first, so it wins if both flags are "1"; if neither is "1",
        // both lists stay empty and the pager gets no pages.
        if (teacherClazz_code != null && "1".equals(teacherClazz_code)) {

            //查询老师页面
            tv_total.setVisibility(View.VISIBLE);
            // Five titles here, and the five fragments below are added in the same order.
            mtitles.add("考勤");
            mtitles.add("作业");
            mtitles.add("教学资源");
            mtitles.add("成果展示");
            mtitles.add("通讯录");
            teacher_work_attendance = new Teacher_Work_Attendance();
            mdata.add(teacher_work_attendance);
            mdata.add(new Teacher_Task());
            mdata.add(new Teacher_Resources_Fragment());
            mdata.add(new Student_Photo_Fragment());
            mdata.add(new StudentList_Fragment());


        } else if (student_code != null && "1".equals(student_code)) {
            //老师获取学生页面
            tv_total.setVisibility(View.GONE);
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


        // 设置ViewPager预加载个数
        vp_class.setOffscreenPageLimit(0);
        // The pages are this page's own children, so a rebuilt view gets them back with it.
        final FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new FmPagerAdapter(fragmentManager, mdata, mtitles);
        vp_class.setAdapter(adapter);
        // Runs after setAdapter so the tab strip takes its titles and count from the adapter.
        tb_class.setupWithViewPager(vp_class);
        vp_class.setCurrentItem(0);

    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getCazzId() {
        // Returns the class id held in Constant, for the contract's use.
        return Constant.Class_ID;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<StudentListEndDataBean> data) {
        // Only the first element is read, so the list must hold at least one entry.
        StudentListEndDataBean studentListEndDataBean = data.get(0);
        if (studentListEndDataBean != null) {
            List<StudentListBean> studentListBean = studentListEndDataBean.getStudentListBean();
            if (studentListBean != null) {
                // The total is the size of the student list, e.g. 32 entries give 注册人数：32人; the
                // text is set even when tv_total is hidden.
                tv_total.setText("注册人数：" + studentListBean.size() + "人");
            }
        }
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {

    }

    @Override
    public void checkTokenFailed() {

    }
}
