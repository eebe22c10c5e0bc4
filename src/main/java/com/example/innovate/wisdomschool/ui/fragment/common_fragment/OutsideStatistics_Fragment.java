/*
 * Shows a pull-to-refresh list of outside statistics with paging turned off. initData builds the
 * adapter and list and makes the first presenter request with an empty-string argument; a pull to
 * refresh repeats the same request. The presenter answers through the IView callbacks: data2View
 * swaps the adapter's data and stops the refresh indicator, and onFailed shows the reason as a
 * toast.
 */
package com.example.innovate.wisdomschool.ui.fragment.common_fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.OutsideStatisticsAdapter;
import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.mvp.contract.OutsideStatisticsContract;
import com.example.innovate.wisdomschool.mvp.presenter.OutsideStatisticsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class OutsideStatistics_Fragment extends BaseMvpFragment<OutsideStatisticsPresenter>
        implements OutsideStatisticsContract.IView {


    private XRecyclerView xrvRecyclerview;
    private OutsideStatisticsAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.outside_statistics_fragment;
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
        // The adapter starts empty; its rows arrive only through setNoticeData in data2View.
        adapter = new OutsideStatisticsAdapter<String>(getContext(), R.layout.item_outside_statistics, "");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);

        // With load-more disabled, onLoadMore is never needed, and each request returns the whole
        // list.
        xrvRecyclerview.setLoadingMoreEnabled(false);

        // mPresenter comes from createPresenter, so it must exist before initData runs.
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
    protected OutsideStatisticsPresenter createPresenter() {
        return new OutsideStatisticsPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Both completion calls are made so whichever indicator is active stops.
        xrvRecyclerview.refreshComplete();
        xrvRecyclerview.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<OutSideStatisticsBean> data) {
        // Replaces the adapter's data rather than appending, so a refresh never duplicates rows.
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
