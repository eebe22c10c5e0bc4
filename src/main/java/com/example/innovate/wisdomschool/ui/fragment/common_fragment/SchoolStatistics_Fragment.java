package com.example.innovate.wisdomschool.ui.fragment.common_fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.SchoolStatisticsAdapter;
import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.mvp.contract.SchoolStatisticsContract;
import com.example.innovate.wisdomschool.mvp.presenter.SchoolStatisticsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Shows a single-page, pull-to-refresh list of school statistics. initData wires a
 * LinearLayoutManager and adapter, turns off load-more and asks the presenter for data with an
 * empty-string argument; a refresh repeats that request. Results reach the view through data2View,
 * which replaces the adapter data and ends the refresh indicator. Failures are shown as a toast
 * through onFailed.
 */
public class SchoolStatistics_Fragment extends BaseMvpFragment<SchoolStatisticsPresenter> implements SchoolStatisticsContract.IView {


    private XRecyclerView xrvRecyclerview;
    private SchoolStatisticsAdapter adapter;


    @Override
    protected int layoutId() {
        return R.layout.school_statistics_fragment;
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
        // The adapter holds no rows until data2View passes them in through setNoticeData.
        adapter = new SchoolStatisticsAdapter<String>(getContext(), R.layout.item_school_statistics, "");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);

        // Paging is off, so the empty onLoadMore below is never relied on.
        xrvRecyclerview.setLoadingMoreEnabled(false);

        // Relies on mPresenter built by createPresenter before initData runs.
        mPresenter.getNetData("");
    }

    @Override
    protected void registerEvents() {
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected SchoolStatisticsPresenter createPresenter() {
        return new SchoolStatisticsPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Stopping both indicators covers whichever one is running.
        xrvRecyclerview.refreshComplete();
        xrvRecyclerview.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<SchoolStatisticsBean> data) {
        // Replaces rather than appends, so repeated refreshes show only the latest list.
        adapter.setNoticeData(data);
        adapter.notifyDataSetChanged();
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
}
