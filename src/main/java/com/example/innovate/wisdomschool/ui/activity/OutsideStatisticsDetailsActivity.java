/*
 * Shows detail rows for one teacher, whose name and id arrive as the intent extras "teacherName"
 * and "teacherId". The presenter is called with getNetData("") when the screen opens and again on
 * pull-to-refresh, and it reads the teacher id back through getTeacherId(). Each result replaces
 * the adapter's rows and stops the indicators, and a failure shows its reason as a toast.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.OutsideStatisticsDetailsAdapter;
import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.mvp.contract.OutsideStatisticsDetailsContract;
import com.example.innovate.wisdomschool.mvp.presenter.OutsideStatisticsDetailsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 外出统计详情
 */
public class OutsideStatisticsDetailsActivity extends BaseMvpActivity<OutsideStatisticsDetailsPresenter> implements OutsideStatisticsDetailsContract.IView {
    private XRecyclerView xRecyclerView;
    private TextView tvName, tvTitleName, tvBack;
    private OutsideStatisticsDetailsAdapter adapter;
    private String teacherName;
    private String teacherId;

    @Override
    protected int layoutId() {
        return R.layout.activity_training_statistics_details;
    }

    @Override
    protected void initViews() {
        xRecyclerView = (XRecyclerView) findView(R.id.xrv_recyclerview);
        tvName = (TextView) findView(R.id.tv_name);
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        tvTitleName.setText("培训统计详情");
        tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // The extras are read here, before the first fetch, so getTeacherId() already has a value
        // when the presenter asks for it.
        teacherName = getIntent().getStringExtra("teacherName");
        teacherId = getIntent().getStringExtra("teacherId");
        tvName.setText(teacherName);
        adapter = new OutsideStatisticsDetailsAdapter(this, R.layout.item_outside_statistics_details, "");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        // Load-more is off, so pull-to-refresh is the only way to trigger a fetch after the first
        // one.
        xRecyclerView.setLoadingMoreEnabled(false);
        mPresenter.getNetData("");
    }

    @Override
    protected void registerEvents() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh runs the same fetch as the first load, and the response replaces the
                // rows.
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {

            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OutsideStatisticsDetailsActivity.this.finish();
            }
        });
    }

    @Override
    protected OutsideStatisticsDetailsPresenter createPresenter() {
        return new OutsideStatisticsDetailsPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Both indicators are stopped, since either one may be active.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<OutSideStatisticsBean> data) {
        // The list passed in replaces the adapter's rows rather than being appended to them.
        adapter.setNoticeData(data);
        adapter.notifyDataSetChanged();
        // Stops the indicators; on a failure the presenter calls cancelLoading itself.
        cancelLoading();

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

    @Override
    public String getTeacherId() {
        // Returns the id read from the "teacherId" extra in initData, or null if that extra was
        // not set.
        return teacherId;
    }
}
