/*
 * Teacher view of one lesson's attendance. initData reads the class and lesson details from Intent
 * extras, fills the header labels and requests the student sign-in list. The presenter pulls
 * getPage, getRows, getClazzId and getLessonId to build the list request and returns rows to
 * data2View. The end-class label appears only under the condition checked in initData. Confirming
 * its dialog sends a "FinishClass" request, whose result comes back through finishClass.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XRv_StartAttendanceAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_AttendanceStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_StartAttendanceContract;
import com.example.innovate.wisdomschool.mvp.presenter.StartAttendancePresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StartAttendanceActivity extends BaseMvpActivity<StartAttendancePresenter> implements Teacher_StartAttendanceContract.IView {

    private TextView tv_titlename, tv_remind1, tv_date, tv_xclass_time, tv_address, tv_lecturer, tv_total, tv_title,setOver;
    private ImageView im_close2, im_closesRemind;
    private XRecyclerView xrv_studentList;
    private String isBegins;
    private List<Teacher_AttendanceStatisticsBean> mList;
    private XRv_StartAttendanceAdapter attendanceAdapter;

    private String clazzId, startDate,  time, roomName, teacherName, lessonId ,nametitle;
    private String stime, xtime;
    private RelativeLayout rl_title_bg;
    /**
     * Window size for the list. Page stays "1" and each load-more adds 10, so the list is
     * re-fetched from the start with a larger window: 10, then 20, then 30. Refresh resets it to
     * 10.
     */
    private int rows = 10;

    @Override
    protected StartAttendancePresenter createPresenter() {
        return new StartAttendancePresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_startattendance;
    }

    @Override
    protected void initViews() {
        View view = findView(R.id.attendance_title);

        tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        im_close2.setVisibility(View.VISIBLE);

        setOver = (TextView) view.findViewById(R.id.set);
        // The end-class label is given its text here but stays hidden unless initData's condition
        // shows it.
        setOver.setText("下课");

        tv_remind1 = (TextView) findView(R.id.tv_remind1);
        im_closesRemind = (ImageView) findView(R.id.im_closes);

        tv_title = (TextView) findView(R.id.tv_title);
        xrv_studentList = (XRecyclerView) findView(R.id.xrv_studentList);
        tv_date = (TextView) findView(R.id.tv_date);
        tv_xclass_time = (TextView) findView(R.id.tv_xclass_time);
        tv_address = (TextView) findView(R.id.tv_address);
        tv_lecturer = (TextView) findView(R.id.tv_Lecturer);
        tv_total = (TextView) findView(R.id.tv_Total);

        // The sign-in count starts hidden; data2View only changes its text and never its
        // visibility.
        tv_total.setVisibility(View.GONE);

        //RecyclerView
        LinearLayoutManager lm = new LinearLayoutManager(this);
        xrv_studentList.setLayoutManager(lm);
        attendanceAdapter =new XRv_StartAttendanceAdapter(this);
        xrv_studentList.setAdapter(attendanceAdapter);


    }

    @Override
    protected void init() {
        tv_titlename.setText("考勤情况");
    }

    @Override
    protected void initData() {
        tv_remind1.setText("请在上课前45分钟之内签到，点击签到按钮即可");

        if(mList == null){
            mList = new ArrayList<>();
        }


        Intent intent = getIntent();
        clazzId = intent.getStringExtra("clazzId");
        lessonId = intent.getStringExtra("lessonId");
        startDate = intent.getStringExtra("startDate");
        nametitle = intent.getStringExtra("name");
        time = intent.getStringExtra("time");
        roomName = intent.getStringExtra("roomName");
        teacherName = intent.getStringExtra("teacherName");
        // Compared against "Begins" below to decide whether the end-class label is shown.
        isBegins = intent.getStringExtra("isBegins");

        // teacherClazz_Code 为 "1" 且 isBegins 为 "Begins" 时才显示下课按钮
        if(Constant.teacherClazz_Code != null && "1".equals(Constant.teacherClazz_Code) &&  "Begins".equals(isBegins)){
            setOver.setVisibility(View.VISIBLE); // 设置下课的TextView可见
        }

        // The time extra is expected as "start-end" and must contain a "-", otherwise index 1 is
        // out of bounds. For example, "08:00-09:40" gives stime "08:00" and xtime "09:40".
        if (time != null) {
            String[] timeSplit = time.split("-");
            stime = timeSplit[0];
            xtime = timeSplit[1];
        }


        tv_title.setText("教学内容: " + (nametitle == null ? "" : nametitle));
        tv_date.setText("日期: " + (startDate == null ? "" : startDate));

        // When the time extra is missing, stime stays null and the label keeps its layout text.
        if(stime != null && ! stime.isEmpty()){
            tv_xclass_time.setText("上课时间: " + stime + " - " + xtime);
        }

        tv_address.setText("地址: " + (roomName == null ? "" : roomName));
        // A missing teacher name is replaced by a run of spaces rather than an empty string.
        tv_lecturer.setText("主讲教师: " + (teacherName == null ? "                    " : teacherName));

        // A null argument requests the student list, as the refresh and load-more handlers do;
        // only the end-class dialog passes "FinishClass".
        mPresenter.getNetData(null);

    }

    @Override
    protected void registerEvents() {
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the class needs confirmation. Only the positive button sends the request,
                // and the negative button has no listener, so it just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(StartAttendanceActivity.this);
                builder.setTitle("是否确定下课！").setMessage("")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.getNetData("FinishClass");
                            }
                        });
                builder.setNegativeButton("取消", null);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        xrv_studentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rows = 10;
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Grows the window rather than the page number, so the response holds all rows up
                // to the new size.
                rows += 10;
                mPresenter.getNetData(null);
            }
        });

    }


    @Override
    public String getPage() {
        // Always page one; more rows are reached by enlarging getRows instead.
        return "1";
    }

    @Override
    public String getRows() {
        // Sent as text, e.g. "20" after one load-more.
        return ""+rows;
    }

    @Override
    public String getClazzId() {
        return clazzId;
    }
    @Override
    public String getLessonId() {
        return lessonId;
    }


    @Override
    public void finishClass(Boolean b) {
        // On success the label changes and stops responding to clicks, so the dialog cannot be
        // opened again; on failure it stays clickable so the teacher can retry.
        if(b){
            setOver.setText("已下课");
            T.ss("下课成功");
            setOver.setClickable(false);
        }else {
            T.ss("下课失败");
        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xrv_studentList.loadMoreComplete();
        xrv_studentList.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<Teacher_studentsAttendanceListBean> data) {
        Log.e("","");

        // The count comes from the first row's getData value; the null and size checks keep an
        // empty response from indexing into nothing, and in that case the previous count stays.
        if(data != null && data.size() >0){
            tv_total.setText("签到人数：" + data.get(0).getData() +"人");
        }

        xrv_studentList.loadMoreComplete();
        xrv_studentList.refreshComplete();
        // Both indicators are stopped first, then the adapter gets the new list, which can be
        // null, and notifyDataSetChanged redraws it.
        attendanceAdapter.setData(data);
        attendanceAdapter.notifyDataSetChanged();
    }


    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        // A failed request only stops the indicators; the rows already shown stay in place.
        xrv_studentList.loadMoreComplete();
        xrv_studentList.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {

    }
}
