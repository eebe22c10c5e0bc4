/*
 * Shows the homework list of one class, whose id arrives in the clazzId extra, and opens a
 * homework view for the tapped item. initViews builds the custom header and the list, and initData
 * stores the class id and sends the first request. registerEvents wires item taps, pull-to-refresh
 * and the close button. The presenter is built with this activity as its view and can read the
 * class id through getclazzId. Results arrive in data2View, which replaces the adapter's data and
 * stops the refresh animation.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_fm_TaskAdapter;
import com.example.innovate.wisdomschool.bean.Teacher_TaskBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_TaskContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_TaskPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级首页-作业界面-点击进来-的-全部作业
 */


public class Clazz_All_AssignmentsActivity extends BaseMvpActivity<Teacher_TaskPresenter> implements Teacher_TaskContract.IView {

    private XRecyclerView xrv_task;
    private TextView tv_titlename;
    private ImageView im_close2;
    private List<Teacher_TaskBean> mList;
    private Xrv_fm_TaskAdapter adapter;

    /**
     * Class id from the launching intent, or null if the extra is absent. It is returned to the
     * presenter and also forwarded to the homework view screen.
     */
    private String clazzID;

    @Override
    protected Teacher_TaskPresenter createPresenter() {
        return new Teacher_TaskPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_clazz_all_assignments;
    }

    @Override
    protected void initViews() {

        //初始化自定义头部
        View view = findView(R.id.inclu);
        tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        // The close icon in the shared header layout is made visible here; registerEvents binds
        // finish to it.
        im_close2.setVisibility(View.VISIBLE);
        tv_titlename.setText("作业列表");

        //初始化页面
        xrv_task = (XRecyclerView) findView(R.id.xrv_task);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        xrv_task.setLayoutManager(lm);
        adapter = new Xrv_fm_TaskAdapter(this);
        xrv_task.setAdapter(adapter);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // Read before the first getNetData call, so getclazzId has the id from the first request
        // onward.
        clazzID = getIntent().getStringExtra("clazzId");
        if (mList == null) {
            mList = new ArrayList<>();
        }

        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {


        // Each tap sends the homework id, name, deadline and summary, plus this screen's class id,
        // to StudentWatchHomeworkActivity. The id comes from the schoolworkId argument, not from
        // the bean.
        adapter.setListener(new Xrv_fm_TaskAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(int position, Teacher_TaskBean taslbean, String schoolworkId, String summary, String filePath) {
                String name = taslbean.getName();
                String deadline = taslbean.getDeadline();
                taslbean.getNum();
                taslbean.getCurrentNum();
                Intent intent = new Intent(Clazz_All_AssignmentsActivity.this, StudentWatchHomeworkActivity.class);
                intent.putExtra("id", schoolworkId);
                intent.putExtra("name", name);
                intent.putExtra("deadline", deadline);
                intent.putExtra("summary", summary);
                intent.putExtra("clazzId", clazzID);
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
                // There is no paging, so the load-more footer is closed immediately.
                xrv_task.loadMoreComplete();
            }
        });

        //自定义头部的关闭按钮点击事件
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @Override
    public String getclazzId() {
        return clazzID;
    }

    @Override
    public String getsidx() {
        return null;
    }

    @Override
    public String getsord() {
        return null;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Only the refresh indicator is stopped here, because onLoadMore already closes load-more.
        xrv_task.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<Teacher_TaskBean> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh animation once the new list is bound.
        cancelLoading();
    }

    @Override
    public void networkException() {

    }


    @Override
    public void onFailed(String reason) {
        // Also stops the refresh animation on failure, so the list does not keep spinning.
        cancelLoading();
    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing after starting login removes this screen from the back stack.
        finish();
    }


}
