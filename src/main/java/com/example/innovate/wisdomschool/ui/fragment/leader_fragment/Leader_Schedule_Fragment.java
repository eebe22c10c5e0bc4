/*
 * Loads schedule rows page by page and shows them in year sections. The presenter reads the paging
 * values through getPage and getRows. Pull-to-refresh resets page to 1, and load-more advances it,
 * before each getNetData call. data2View merges each result into mdatas and rebuilds the year
 * sections from it, and onFailed steps page back so a failed load-more can be retried. A token
 * failure sends the user to LoginActivity and finishes the host activity.
 */
package com.example.innovate.wisdomschool.ui.fragment.leader_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.LeaderScheduleAdapter;
import com.example.innovate.wisdomschool.bean.LeaderScheduleBean;
import com.example.innovate.wisdomschool.bean.OuterCourseBean;
import com.example.innovate.wisdomschool.mvp.contract.LeaderScheduleContract;
import com.example.innovate.wisdomschool.mvp.presenter.LeaderSchedulePresenter;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged schedule list, regrouped by year after page 1 and after every later page that returns rows.
 */
public class Leader_Schedule_Fragment extends BaseMvpFragment<LeaderSchedulePresenter> implements LeaderScheduleContract.IView, View.OnClickListener {

    private XRecyclerView xrvRecyclerview;
    private LeaderScheduleAdapter adapter; // 外边整体的适配器
    private List<OuterCourseBean> mdata;
    /**
     * Holds every row loaded so far across pages, in arrival order; the year sections in mdata are
     * rebuilt from this list.
     */
    private List<LeaderScheduleBean> mdatas;
    /**
     * Sent as a string through getRows, so each page asks for ten rows.
     */
    private int rows = 10; //每一页展示多少条数据
    /**
     * Counts from 1. It already holds the requested page when getNetData runs, and it is stepped
     * back on an empty or failed later page.
     */
    private int page = 1;  //页数

    @Override
    protected LeaderSchedulePresenter createPresenter() {
        return new LeaderSchedulePresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.leader_fragment_schedule;
    }

    @Override
    protected void initViews() {
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        adapter = new LeaderScheduleAdapter(getContext(), R.layout.item_leader_schedule_outer, "outer");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
        // The first load runs with page 1, so data2View replaces any rows.
        mPresenter.getNetData("");
    }

    @Override
    protected void registerEvents() {
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes data2View discard the accumulated rows instead of
                // appending to them.
                page = 1;
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so getPage reports the page being fetched, for
                // example 2 after the first load-more.
                ++page;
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
    public void data2View(List<LeaderScheduleBean> data) {
        // Created on the first response and reused afterwards.
        if (mdatas == null) {
            mdatas = new ArrayList<LeaderScheduleBean>();
        }
        // A later page is appended to what is already loaded. An empty later page only shows a
        // toast, and is asked again by the next load-more. Page 1 replaces everything.
        if (page>1){
            if (data.size()!=0){
                mdatas.addAll(data);
            }else {
                --page;
                T.ss("暂时没有更多数据了");
            }
        }else{
            mdatas.clear();
            mdatas.addAll(data);
        }

        // The year sections are rebuilt from all accumulated rows, not just the new batch. With
        // rows = 10, loading page 2 regroups 20 rows. An empty later batch leaves the sections
        // unchanged; an empty page 1 leaves none.
        if (data.size() > 0 || page == 1) {
            mdata = new ArrayList<OuterCourseBean>();
            // createMData reads the first row, so it is skipped when no rows are loaded, which
            // leaves mdata empty.
            if (!mdatas.isEmpty()) {
                createMData(mdatas);
            }
            adapter.setNoticeData(mdata);
        }
        adapter.notifyDataSetChanged();
        xrvRecyclerview.loadMoreComplete();
        xrvRecyclerview.refreshComplete();
    }

    /**
     * Starts a new section whenever the year prefix of the start date differs from the previous
     * row's, so sections follow load order. Because rows from all pages are regrouped together, a
     * page that continues the last year joins that year's section. Pages ending and starting in
     * year X give one X section.
     */
    void createMData(List<LeaderScheduleBean> data) {

        mdata.clear();
        OuterCourseBean outerCourseBean = new OuterCourseBean();
        String time = data.get(0).getStartDate().substring(0, 4);
        for (LeaderScheduleBean bean : data) {
            if (time.equals(bean.getStartDate().substring(0, 4))) {
                outerCourseBean.getList().add(bean);
            } else {
                outerCourseBean.setTime(time);
                mdata.add(outerCourseBean);
                time = bean.getStartDate().substring(0, 4);
                outerCourseBean = new OuterCourseBean();
                outerCourseBean.setList(new ArrayList<>());
                outerCourseBean.getList().add(bean);
            }
        }
        outerCourseBean.setTime(time);
        mdata.add(outerCourseBean);
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String msg) {
        T.ss("请求失败");
        // A failed load-more is asked again by the next one.
        if (page>1){
            --page;
        }
        xrvRecyclerview.loadMoreComplete();
        xrvRecyclerview.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {
        // After the toast, LoginActivity is started and the host activity is finished, so
        // getActivity() must be non-null when this runs.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public String getPage() {
        // Returns the page as a decimal string, for example "1" on the first load.
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }
}
