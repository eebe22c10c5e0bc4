/*
 * Shows a teacher's attendance sessions for the class in Constant.Class_ID as a pull-to-refresh
 * list, and opens a different screen for each session depending on its status. The fragment
 * creates its presenter, asks it for data through getNetData, and answers the presenter's
 * callbacks: data2View fills the adapter, and data2View, cancelLoading and onFailed all end the
 * list's refresh and load-more spinners. Paging is kept in the rows field, which the view hands
 * out through getRows along with a page that is always "1". The isHistory flag comes from the
 * fragment arguments, can be replaced by a String EventBus event, and is forwarded to every screen
 * opened from a row.
 */
package com.example.innovate.wisdomschool.ui.fragment.teacher_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XRv_Work_AttendanceAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.AttendanceBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_AttendancePresenter;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.StartAttendanceActivity;
import com.example.innovate.wisdomschool.ui.activity.Teacher_AttendanceStatisticsActivity;
import com.example.innovate.wisdomschool.ui.activity.Teacher_AttendanceStatisticsActivity2;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Teacher_Work_Attendance extends BaseMvpFragment<Teacher_AttendancePresenter> implements Teacher_AttendanceContract.IView {

    private String status;
    /**
     * Number of records to ask for. It starts at 10, grows by 10 per load-more and resets to 10 on
     * refresh. Because the page stays "1", each fetch re-requests the whole list from the top, so
     * after two load-mores one request asks for 30 rows.
     */
    private int rows = 10;
    private List<AttendanceBean> mlist;
    private XRecyclerView xrv_work;
    private XRv_Work_AttendanceAdapter adapter_work_attendance;
    /**
     * Sent as the "isHistory" extra to each screen opened from a row. It is set from the "History"
     * argument and overwritten by any String EventBus message.
     */
    private String isHistory;

    @Override
    protected Teacher_AttendancePresenter createPresenter() {
        return new Teacher_AttendancePresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_workattendance;
    }

    @Override
    protected void initViews() {
        xrv_work = findView(R.id.xrv_work);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // With no arguments, status and isHistory stay null.
        if (arguments != null) {
            status = arguments.getString("status");
            isHistory = arguments.getString("History");
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_work.setLayoutManager(lm);
        adapter_work_attendance = new XRv_Work_AttendanceAdapter(getActivity());
        xrv_work.setAdapter(adapter_work_attendance);
        xrv_work.setRefreshProgressStyle(22); //设置下拉刷新样式的样式（刷新下拉头）

        // First fetch, with rows at its initial 10.
        mPresenter.getNetData(null);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {
        xrv_work.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh drops back to the first 10 rows instead of keeping the enlarged size.
                rows = 10;
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Widening rows and refetching is how the next 10 records appear, so the adapter
                // then receives the whole, longer list.
                rows += 10;
                mPresenter.getNetData(null);
            }
        });

        // Uses the adapter built in initData, so initData must have run first; otherwise
        // setListener is called on null.
        adapter_work_attendance.setListener(new XRv_Work_AttendanceAdapter.ItemOnclickListener() {
            // Kept as listener fields and overwritten on each click, so only the latest click's
            // values are held.
            private Intent intent;
            private String startDate;
            private String time;
            private String teacherName;

            @Override
            public void OnclickListener(int position, String clazzId, String status, String lessonId, AttendanceBean attendanceBean) {
                String name = attendanceBean.getName();
                startDate = attendanceBean.getStartDate();
                time = attendanceBean.getTime();
                teacherName = attendanceBean.getTeacherName();
                String roomName = attendanceBean.getRoomName();
                // Switches on the tapped row's status argument, which shadows the fragment's
                // status field. A status matching none of the three cases opens nothing.
                switch (status) {
                    case "未开始":
                        //未开始 跳转到 开始考勤界面
                        intent = new Intent(getActivity(), StartAttendanceActivity.class);
                        intent.putExtra("clazzId", clazzId);
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("name", name);
                        intent.putExtra("time", time);
                        intent.putExtra("roomName", roomName);
                        intent.putExtra("teacherName", teacherName);
                        // Not-started and ended sessions both send "NoBegins"; only the in-class
                        // case sends "Begins".
                        intent.putExtra("isBegins", "NoBegins");
                        intent.putExtra("isHistory", isHistory);
                        startActivity(intent);
                        break;

                    case "上课中":
                        //上课中 跳转到 考勤统计界面
                        intent = new Intent(getActivity(), Teacher_AttendanceStatisticsActivity2.class);
                        intent.putExtra("clazzId", clazzId);
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("name", name);
                        intent.putExtra("time", time);
                        intent.putExtra("roomName", roomName);
                        intent.putExtra("teacherName", teacherName);
                        intent.putExtra("isBegins", "Begins");
                        // The not-started case sends neither status nor isHideEndShow, while the
                        // other two cases send both.
                        intent.putExtra("status", status);
                        intent.putExtra("isHistory", isHistory);

                        // isHideEndShow is "1" when the selected class is the current one and "0"
                        // otherwise. TextUtils.equals also treats two nulls as equal, which gives
                        // "1".
                        if (!TextUtils.equals(Constant.Class_ID, Constant.Current_Class_ID)) {
                            //不是当前班级
                            intent.putExtra("isHideEndShow", "0");

                        } else {
                            intent.putExtra("isHideEndShow", "1");
                        }

                        startActivity(intent);
                        break;

                    case "已结束":
                        //已结束 跳转到 考勤统计界面
                        intent = new Intent(getActivity(), Teacher_AttendanceStatisticsActivity.class);
                        intent.putExtra("clazzId", clazzId);
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("name", name);
                        intent.putExtra("time", time);
                        intent.putExtra("roomName", roomName);
                        intent.putExtra("teacherName", teacherName);
                        intent.putExtra("isBegins", "NoBegins");
                        intent.putExtra("status", status);

                        // Same class check as the in-class case, applied to the ended-session
                        // statistics screen.
                        if (!TextUtils.equals(Constant.Class_ID, Constant.Current_Class_ID)) {
                            //不是当前班级
                            intent.putExtra("isHideEndShow", "0");

                        } else {
                            intent.putExtra("isHideEndShow", "1");
                        }

                        intent.putExtra("isHistory", isHistory);
                        startActivity(intent);
                        break;
                }


            }

        });

    }

    @Override
    public String getPage() {
        // Fixed at "1"; more data comes from a larger getRows value instead.
        return "1";
    }

    @Override
    public String getRows() {
        // rows as a decimal string, for example "20" after one load-more.
        return rows + "";
    }

    @Override
    public String getClazzId() {
        return Constant.Class_ID;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Stops both spinners because the fragment does not record whether a refresh or a
        // load-more started the fetch.
        xrv_work.loadMoreComplete();
        xrv_work.refreshComplete();
    }


    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<AttendanceBean> data) {
        xrv_work.loadMoreComplete();
        xrv_work.refreshComplete();

        // The adapter receives the list passed in, and notifyDataSetChanged then redraws every
        // row.
        adapter_work_attendance.setContentData(data);
        adapter_work_attendance.notifyDataSetChanged();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        xrv_work.loadMoreComplete();
        xrv_work.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {
        // Stops the spinners first, then shows a toast, opens the login screen and finishes the
        // host activity so Back cannot return to it.
        cancelLoading();
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Runs on the main thread for any posted String event and stores it as the new isHistory. It
     * affects only screens opened afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String msg) {
        isHistory = msg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
