/*
 * Shows attendance statistics for one past class. initData reads the lesson details from the host
 * activity's intent, splits the class time into start and end, fills the header and asks the
 * presenter for the summary counts. data2View shows the six counts, then asks for the per-student
 * list with the key "StudentsAttendanceList", which data2ViewStudents hands to the adapter. The
 * getters give the class and lesson ids, fixed paging values, and null for the student and result
 * values. Pull-to-refresh repeats the chain, and cancelLoading or data2View stop the indicators.
 */
package com.example.innovate.wisdomschool.ui.fragment.leader_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XRv_History_AttendanceStatisticsAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_AttendanceStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceStatisticsContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_AttendanceStatisticsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class Leader_AttendanceStatistics_Fragment extends BaseMvpFragment<Teacher_AttendanceStatisticsPresenter> implements Teacher_AttendanceStatisticsContract.IView {
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_sclass_time;
    private TextView tv_xclass_time;
    private TextView tv_address;
    private TextView tv_lecturer;
    private TextView tv_studentnum;
    private TextView tv_normal;
    private TextView tv_late;
    private TextView tv_early;
    private TextView tv_truancy;
    private TextView tv_leave;
    private XRecyclerView xrv_as;
    private XRv_History_AttendanceStatisticsAdapter attendanceStatisticsAdapter;

    /**
     * Holds the raw "start-end" string from the intent. stime and xtime are taken from it and stay
     * null when the extra is missing.
     */
    private String time;
    private String stime;
    private String xtime;
    private String startDate;
    private String teacherName;
    private String titlename;
    private String roomName;
    private String clazzId;
    private String lessonId;

    @Override
    protected Teacher_AttendanceStatisticsPresenter createPresenter() {
        return new Teacher_AttendanceStatisticsPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_history_attendance_atatistics;
    }

    @Override
    protected void initViews() {
        // The title bar must exist in the layout; it is hidden, but its title text is still set.
        View viewById = findView(R.id.attendance_title);
        viewById.setVisibility(View.GONE);
        TextView tv_titlename = (TextView) viewById.findViewById(R.id.tv_titlename);
        tv_titlename.setText("考勤统计");
        tv_title = (TextView) findView(R.id.tv_title);
        tv_date = (TextView) findView(R.id.tv_date);
        tv_sclass_time = (TextView) findView(R.id.tv_sclass_time);
        tv_xclass_time = (TextView) findView(R.id.tv_xclass_time);
        tv_address = (TextView) findView(R.id.tv_address);
        tv_lecturer = (TextView) findView(R.id.tv_Lecturer);
        tv_studentnum = (TextView) findView(R.id.tv_studentnum);
        tv_normal = (TextView) findView(R.id.tv_normal);
        tv_late = (TextView) findView(R.id.tv_late);
        tv_early = (TextView) findView(R.id.tv_early);
        tv_truancy = (TextView) findView(R.id.tv_truancy);
        tv_leave = (TextView) findView(R.id.tv_leave);
        xrv_as = (XRecyclerView) findView(R.id.xrv_as);
    }

    @Override
    protected void init() {
        // The class code and graduation flag are read from Constant at this moment and passed to
        // the adapter's constructor.
        String teacherClazz_code = Constant.teacherClazz_Code;
        String isGraduation = Constant.IsGraduation;
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_as.setLayoutManager(lm);
        attendanceStatisticsAdapter = new XRv_History_AttendanceStatisticsAdapter(getActivity(), teacherClazz_code, isGraduation);
        xrv_as.setAdapter(attendanceStatisticsAdapter);
    }

    @Override
    protected void initData() {
        //获取到接受的数据
        titlename = getActivity().getIntent().getStringExtra("name");
        // The extra keys must match the sender exactly, including the capitalised "RoomName"; any
        // key that is absent gives null.
        clazzId = getActivity().getIntent().getStringExtra("clazzId");
        lessonId = getActivity().getIntent().getStringExtra("lessonId");
        startDate = getActivity().getIntent().getStringExtra("startDate");
        time = getActivity().getIntent().getStringExtra("time");
        teacherName = getActivity().getIntent().getStringExtra("teacherName");
        roomName = getActivity().getIntent().getStringExtra("RoomName");
        //上课开始和结束时间
        if (time != null) {
            // Expects a start and end time joined by "-". For example, "08:00-09:40" gives stime
            // "08:00" and xtime "09:40". The value needs at least one "-", or parts[1] throws.
            String[] parts = time.split("-");
            stime = parts[0];
            xtime = parts[1];
        }

        // Concatenating with "" shows a missing title as "null" instead of passing null to
        // setText.
        tv_title.setText("" + titlename);
        tv_date.setText("日期: " + startDate);
        // When time was missing, stime and xtime are still null, so this shows "上课时间: null -
        // null".
        tv_xclass_time.setText("上课时间: " + stime + " - " + xtime);
        tv_address.setText("地址: " + roomName);
        tv_lecturer.setText("主讲教师: " + teacherName);
        //获取学生考勤信息统计数据
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        // Refresh requests the summary again, which in turn requests the student list. Load-more
        // only closes its indicator, because one request already asks for up to 1000 rows.
        xrv_as.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                xrv_as.loadMoreComplete();
            }
        });
    }

    @Override
    public String getclazzId() {
        return clazzId;
    }

    @Override
    public String getLessonId() {
        return lessonId;
    }

    @Override
    public String getpage() {
        // Page "1" with rows "1000" fetches one page of at most 1000 students, so no further
        // paging happens.
        return "1";
    }

    @Override
    public String getrows() {
        return "1000";
    }

    @Override
    public String getstudentId() {
        // This screen gives null for the student id and both result values, so no student or
        // result value comes from here.
        return null;
    }

    @Override
    public String getresult() {
        return null;
    }

    @Override
    public String getresult1() {
        return null;
    }

    @Override
    public void data2ViewStudents(List<Teacher_studentsAttendanceListBean> data) {
        //历史学生考勤信息列表
        attendanceStatisticsAdapter.setData(data);
        // setData replaces the adapter's rows with the received list, and notifyDataSetChanged
        // redraws them all.
        attendanceStatisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void modifyAttendanceData2View(PublicInfo data) {

    }

    @Override
    public void finishClass(Boolean b) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Ends both the load-more and the refresh indicators, whichever one is running.
     */
    @Override
    public void cancelLoading() {
        //上拉加载完毕
        xrv_as.loadMoreComplete();
        //下拉刷新完毕
        xrv_as.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    /**
     * 学生考勤信息统计
     *
     * @param data
     */
    @Override
    public void data2View(Teacher_AttendanceStatisticsBean data) {
        // The indicators stop when the summary arrives. After the counts are set, the student list
        // is requested, so that list loads only after a summary has been delivered.
        xrv_as.loadMoreComplete();
        xrv_as.refreshComplete();
        //应到人数
        int totalNum = data.getTotalNum();
        //正常人数
        int normalNum = data.getNormalNum();
        //迟到人数
        int lateNum = data.getLateNum();
        //早退人数
        int leaveEarlyNum = data.getLeaveEarlyNum();
        //旷课人数
        int truancyNum = data.getTruancyNum();
        //请假人数
        int vacationNum = data.getVacationNum();
        // Each count is turned into a String first, because TextView.setText(int) would treat the
        // number as a resource id. For example, 42 becomes "42".
        tv_studentnum.setText(totalNum + "");
        tv_normal.setText(normalNum + "");
        tv_late.setText(lateNum + "");
        tv_early.setText(leaveEarlyNum + "");
        tv_truancy.setText(truancyNum + "");
        tv_leave.setText(vacationNum + "");
        //获取历史学生考勤信息列表
        mPresenter.getNetData("StudentsAttendanceList");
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
