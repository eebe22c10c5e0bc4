/*
 * Shows the class's attendance sessions as a paged list, 10 rows per page, with pull to refresh
 * and load-more. page holds the 1-based page the next request asks for. initData and a refresh
 * send page 1 and data2View replaces mdata, while load-more raises page first and data2View
 * appends the result. The getters supply page, rows and the class id as strings for the request.
 * Tapping a session opens StudentAttendanceActivity with that session's details as extras.
 */
package com.example.innovate.wisdomschool.ui.fragment.student_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.StudentAttendanceAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentAttendanceBean;
import com.example.innovate.wisdomschool.mvp.contract.StudentAttendanceContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentAttendancePresent;
import com.example.innovate.wisdomschool.ui.activity.StudentAttendanceActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤签到界面
 */

public class Student_Attendance_Fragment extends BaseMvpFragment<StudentAttendancePresent>
        implements View.OnClickListener, StudentAttendanceContract.IView {

    private XRecyclerView xrvRecyclerview;
    private StudentAttendanceAdapter adapter;
    /**
     * Owned by this fragment and handed to the adapter after every response, so it holds every
     * page loaded so far.
     */
    private List<StudentAttendanceBean> mdata;
    /**
     * Fixed page size; getRows sends it as "10".
     */
    private int rows = 10;
    private int page = 1;

    @Override
    protected StudentAttendancePresent createPresenter() {
        return new StudentAttendancePresent(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.student_fragment_attendance;
    }

    @Override
    protected void initViews() {
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
    }

    @Override
    protected void initData() {
        adapter = new StudentAttendanceAdapter(getContext(), R.layout.item_student_attendance,"");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        // First load, with page still 1, so data2View takes the replace branch.
        mPresenter.getNetData("");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {
        // Each extra is copied straight from the tapped bean; lessonId carries the bean's id.
        adapter.setListener(new StudentAttendanceAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(StudentAttendanceBean bean) {

                Intent intent = new Intent(getActivity(), StudentAttendanceActivity.class);
                intent.putExtra("clazzId",bean.getClazzId());
                intent.putExtra("lessonId",bean.getId());
                intent.putExtra("startDate",bean.getStartDate());
                intent.putExtra("time",bean.getTime());
                intent.putExtra("teacherName",bean.getTeacherName());
                intent.putExtra("name",bean.getName());
                intent.putExtra("roomName",bean.getRoomName());
                intent.putExtra("placeType",bean.getPlaceType());
                intent.putExtra("isAttendance",bean.getIsAttendance());

                startActivity(intent);
            }
        });
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the response replaces the list instead of appending
                // to it.
                page = 1;
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so getPage returns the new value: after two loaded
                // pages it becomes 3 and "3" is sent.
                page++;
                mPresenter.getNetData("");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xrvRecyclerview.loadMoreComplete();
        xrvRecyclerview.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<StudentAttendanceBean> data) {
        // Pages after the first are appended, and an empty one leaves the list unchanged and shows
        // a notice; the page is then asked again by the next load-more. Page 1 replaces the whole
        // list.
        if (page > 1) {
            if (data.size() != 0) {
                mdata.addAll(data);
            } else {
                // For example, an empty page 3 sets page back to 2.
                page--;
                T.ss("暂时没有更多数据了");
            }

        } else {
            mdata.clear();
            mdata.addAll(data);
        }
        // The same mdata instance is passed each time.
        adapter.setNoticeData(mdata);
        adapter.notifyDataSetChanged();
        cancelLoading();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
        // A failed load-more is asked again by the next one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getPage() {
        // Sent as a decimal string, e.g. page 2 becomes "2".
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }

    @Override
    public String getClazzId() {
        // Taken from the global Constant, not from fragment arguments.
        return Constant.Class_ID;
    }
}
