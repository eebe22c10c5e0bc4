/*
 * Lists the class's homework tasks in a pull-to-refresh list and opens a statistics screen for the
 * tapped task. Teacher_TaskPresenter is asked for data with a null argument. The contract's
 * getclazzId supplies the class id, while getsidx and getsord give null for the classification and
 * sort fields. Results reach data2View, which hands them to Xrv_fm_TaskAdapter and closes the
 * refresh header; onFailed only closes the header. A tap copies the task's fields into extras for
 * TaskStatisticsActivity.
 */
package com.example.innovate.wisdomschool.ui.fragment.teacher_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_fm_TaskAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_TaskBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_TaskContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_TaskPresenter;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.TaskStatisticsActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级作业Fragment
 */

public class Teacher_Task extends BaseMvpFragment<Teacher_TaskPresenter> implements Teacher_TaskContract.IView, View
        .OnClickListener {


    private XRecyclerView xrv_task;
    private Xrv_fm_TaskAdapter adapter;
    private List<Teacher_TaskBean> mList;

    @Override
    protected Teacher_TaskPresenter createPresenter() {
        return new Teacher_TaskPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_task;
    }

    @Override
    protected void initViews() {
        xrv_task = (XRecyclerView) findView(R.id.xrv_task);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_task.setLayoutManager(lm);

        // Built here because registerEvents attaches its listener, so initViews must have run
        // first.
        adapter = new Xrv_fm_TaskAdapter(getActivity());

        xrv_task.setAdapter(adapter);
    }

    @Override
    protected void init() {


    }

    @Override
    protected void initData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Same request as pull-to-refresh, so the first load and later refreshes behave alike.
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        adapter.setListener(new Xrv_fm_TaskAdapter.ItemOnclickListener() {


            @Override
            public void OnclickListener(int position, Teacher_TaskBean taslbean, String schoolworkId, String summary,
                                        String filePath) {

                // Name, deadline and the two counts come from the bean, while id, summary and file
                // path arrive as separate adapter arguments; all are passed on as strings.
                String name = taslbean.getName();
                String deadline = taslbean.getDeadline();
                String num = taslbean.getNum();
                String currentNum = taslbean.getCurrentNum();
                //跳转到老师那边统计页面
                Intent intent = new Intent(getActivity(), TaskStatisticsActivity.class);
                // Extras are keyed by plain strings; "id" carries the schoolwork id.
                intent.putExtra("id", schoolworkId);
                intent.putExtra("name", name);
                intent.putExtra("deadline", deadline);
                intent.putExtra("summary", summary);
                intent.putExtra("filePath", filePath);
                intent.putExtra("num", num);
                intent.putExtra("currentNum", currentNum);
                startActivity(intent);
            }
        });
        xrv_task.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Only one page is loaded, so a load-more gesture ends immediately.
                xrv_task.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public String getclazzId() {
        // Read from Constant.Class_ID each time it is asked for, so a refresh after a class switch
        // uses the new class.
        return Constant.Class_ID;
    }

    /**
     * Null here and in getsord means no classification field or sort order is supplied.
     */
    @Override
    public String getsidx() {
        //传值给服务器用于对数据分类
        return null;
    }

    @Override
    public String getsord() {
        //传值给服务器用于对数据排序  desc asc
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Only the refresh header is closed; load-more is closed in onLoadMore.
        xrv_task.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<Teacher_TaskBean> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Closes the refresh header once the new list is bound.
        cancelLoading();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {

        // A failure closes the refresh header and keeps the old list, without showing the reason.
        this.cancelLoading();
    }

    @Override
    public void checkTokenFailed() {
        // On a failed token check the user is told, sent to LoginActivity, and the host activity
        // is finished so back does not return here.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();

    }
}
