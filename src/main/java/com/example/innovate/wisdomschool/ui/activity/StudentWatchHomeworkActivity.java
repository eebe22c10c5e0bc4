/*
 * Shows one homework's name, requirement and deadline taken from the launching intent, and lists
 * related records loaded through Teacher_SubmitTaskPresenter into an XRecyclerView. The presenter
 * is asked for data in initData and again on each pull-to-refresh. The intent's id and clazzId
 * extras are handed out through getschoolWorkId and getClassid. data2View replaces the adapter's
 * list and ends the loading state, while the error callbacks stop the refresh indicator.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.StudentWatchHomeworkAdapter;
import com.example.innovate.wisdomschool.bean.TaskStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_SubmitTaskContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_SubmitTaskPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class StudentWatchHomeworkActivity extends BaseMvpActivity<Teacher_SubmitTaskPresenter> implements Teacher_SubmitTaskContract.IView {


    private ImageView im_close2;
    private TextView tv_titlename;
    private TextView tv_taskDetails;
    private TextView tv_requirement;
    private TextView tv_deadline;
    private XRecyclerView xrv_task_details;
    private StudentWatchHomeworkAdapter adapter;

    @Override
    protected Teacher_SubmitTaskPresenter createPresenter() {
        return new Teacher_SubmitTaskPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_student_watch_homework;
    }

    @Override
    protected void initViews() {
        im_close2 = (ImageView) findView(R.id.im_close2);
        im_close2.setVisibility(View.VISIBLE);
        tv_titlename = (TextView) findView(R.id.tv_titlename);
        xrv_task_details = (XRecyclerView) findView(R.id.xrv_task_tv_taskstatistics);
        tv_titlename.setText("作业详情");
        tv_titlename.setVisibility(View.VISIBLE);
        tv_taskDetails = (TextView) findView(R.id.tv_taskstatistics);
        tv_requirement = (TextView) findView(R.id.tv_requirement);
        tv_deadline = (TextView) findView(R.id.tv_Deadline);
    }

    @Override
    protected void init() {
        adapter = new StudentWatchHomeworkAdapter(this);
        xrv_task_details.setLayoutManager(new LinearLayoutManager(this));
        xrv_task_details.setAdapter(adapter);
        // Load-more is turned off while pull-to-refresh stays on, so only a refresh triggers a new
        // request from the list.
        xrv_task_details.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initData() {
        String schoolWorkName = getIntent().getStringExtra("name");
        String summary = getIntent().getStringExtra("summary");
        String deadline = getIntent().getStringExtra("deadline");
        // A missing extra is read as null and shows as the text "null" after the label.
        tv_taskDetails.setText("作业名称: " + schoolWorkName);
        tv_requirement.setText("作业要求: " + summary);
        tv_deadline.setText("作业截止时间: " + deadline);
        // Passes null; this screen exposes its ids through getschoolWorkId and getClassid instead.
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

        xrv_task_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void cancelLoading() {
        dismissLoadingDialog();
        // Also stops the pull-to-refresh spinner, so a refresh started by onRefresh ends here.
        xrv_task_details.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<Teacher_SubmitTaskBean> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Ends the loading dialog and the refresh indicator once the new list is shown.
        cancelLoading();
    }

    @Override
    public void networkException() {
        // Shows the failure, then clears the loading state.
        T.ss(getString(R.string.error_fail));
        cancelLoading();
    }

    @Override
    public void onFailed(String reason) {
        // Only the refresh indicator is stopped here, and the reason is not shown to the user.
        xrv_task_details.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getschoolWorkId() {
        // Read from the intent on each call, so it always matches the extras this screen was
        // started with.
        return getIntent().getStringExtra("id");
    }

    @Override
    public String getClassid() {
        return getIntent().getStringExtra("clazzId");
    }

    @Override
    public String getschoolWorkName() {
        // Returns null; the name on screen comes from the intent's name extra instead.
        return null;
    }

    @Override
    public void remindHK(Boolean data) {

    }

    @Override
    public void TaskStatisticsData2View(List<TaskStatisticsBean> data) {

    }
}
