/*
 * Shows the class-hour statistics of one teacher, named by the "teacherName" and "teacherId"
 * Intent extras. initData builds the adapter and list, turns off load-more and asks the presenter
 * for data; the presenter reads the teacher through getTeacherId and delivers rows to data2View.
 * data2View replaces the adapter data, redraws it and stops the list indicators. Pull-to-refresh
 * repeats the same request, the back label finishes the activity, and failures are shown as a
 * toast.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.SchoolStatisticsDetailsAdapter;
import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.mvp.contract.SchoolStatisticsDetailsContract;
import com.example.innovate.wisdomschool.mvp.presenter.SchoolStatisticsDetailsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SchoolStatisticsDetailsActivity extends BaseMvpActivity<SchoolStatisticsDetailsPresenter> implements SchoolStatisticsDetailsContract.IView{

    private XRecyclerView xRecyclerView;
    private SchoolStatisticsDetailsAdapter<SchoolStatisticsBean> adapter;
    /**
     * Read from the "teacherId" extra in initData and exposed through getTeacherId; it stays null
     * if the extra is missing.
     */
    private String teacherId;
    private String teacherName;
    private TextView tvName;
    private TextView tvTitleName;
    private TextView tvBack;

    @Override
    protected int layoutId() {
        return R.layout.activity_training_statistics_details;
    }

    @Override
    protected void initViews() {
        xRecyclerView=findView(R.id.xrv_recyclerview);
        tvName=findView(R.id.tv_name);
        tvTitleName=findView(R.id.tv_titlename);
        tvBack=findView(R.id.tv_back);
        tvTitleName.setText("课时统计详情");
        // The back label is hidden by default in the shared title layout, so it is made visible
        // here for this screen.
        tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected SchoolStatisticsDetailsPresenter createPresenter() {
        return new SchoolStatisticsDetailsPresenter(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        teacherName = getIntent().getStringExtra("teacherName");
        teacherId = getIntent().getStringExtra("teacherId");
        tvName.setText(teacherName);
        // The adapter is built in initData rather than init, so it exists only after the extras
        // are read; it starts empty until data2View supplies rows.
        adapter = new SchoolStatisticsDetailsAdapter<SchoolStatisticsBean>(this,R.layout.item_school_statistics_details,"");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        // With load-more off, only pull-to-refresh can trigger a reload, which is why onLoadMore
        // is left empty.
        xRecyclerView.setLoadingMoreEnabled(false);
        // The same empty-string argument is passed on every refresh, so each request fetches the
        // full list again.
        mPresenter.getNetData("");
    }

    @Override
    protected void registerEvents() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {

            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<SchoolStatisticsBean> data) {
        // The new list replaces the old one and notifyDataSetChanged is needed to redraw it;
        // cancelLoading then closes the refresh header that started the request.
        adapter.setNoticeData(data);
        adapter.notifyDataSetChanged();
        cancelLoading();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        // The failure reason from the presenter is shown as a short toast.
        T.ss(reason);
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getTeacherId() {
        // Supplies the teacher id read in initData to the presenter when it builds its request.
        return teacherId;
    }
}
