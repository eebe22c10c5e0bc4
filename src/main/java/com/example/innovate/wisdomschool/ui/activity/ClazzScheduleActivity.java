/*
 * Shows a pull-to-refresh list of class schedule entries and opens a detail screen for the tapped
 * one. Views are looked up in initViews, and init wires the list and its adapter. initData
 * installs the refresh listener and sends the first request, and registerEvents makes this object
 * the adapter's click listener. Each step uses what an earlier one set, so they must run in that
 * order. The presenter returns results through data2View, which replaces the adapter's data and
 * ends the refresh animation.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_Clazz_ScheduleAdapter;
import com.example.innovate.wisdomschool.bean.ClazzScheDuleBean;
import com.example.innovate.wisdomschool.bean.ClazzScheDuleListBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListDetailsBean;
import com.example.innovate.wisdomschool.mvp.contract.ClazzScheDuleContract;
import com.example.innovate.wisdomschool.mvp.presenter.ClazzScheDulePresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级日程界面
 */

public class ClazzScheduleActivity extends BaseMvpFragment<ClazzScheDulePresenter> implements ClazzScheDuleContract.IView, Xrv_Clazz_ScheduleAdapter.ItemOnclickListener {

    private TextView tv_subject;
    private TextView tv_time;
    private XRecyclerView xrv_schedule;
    private Xrv_Clazz_ScheduleAdapter adapter;
    /**
     * Current entries. initData creates an empty list only if this is still null, and each
     * data2View call replaces the list as a whole rather than appending to it.
     */
    private List<ClazzScheDuleListBean> mlist;

    @Override
    protected ClazzScheDulePresenter createPresenter() {
        // Passes this fragment as the contract view that the presenter reports back to.
        return new ClazzScheDulePresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initViews() {
        tv_subject = (TextView) findView(R.id.tv_subject);
        tv_time = (TextView) findView(R.id.tv_time);
        xrv_schedule = (XRecyclerView) findView(R.id.xrv_schedule);

    }

    @Override
    protected void init() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_schedule.setLayoutManager(lm);
        adapter = new Xrv_Clazz_ScheduleAdapter(getActivity());
        xrv_schedule.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        if (mlist == null) {
            mlist = new ArrayList<>();
        }

        xrv_schedule.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // There is no paging, so the load-more footer is closed at once to keep it from
                // spinning.
                xrv_schedule.loadMoreComplete();
            }
        });
        // This is the initial load; a pull-down refresh repeats the same request through
        // onRefresh.
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        adapter.setListener(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Ends both indicators, since either a refresh or a load-more may be showing.
        xrv_schedule.refreshComplete();
        xrv_schedule.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(ClazzScheDuleBean data) {
        // The list from the response replaces the old one, so a refresh shows only the latest
        // entries.
        mlist = data.getList();
        adapter.setData(mlist);
        adapter.notifyDataSetChanged();
        xrv_schedule.refreshComplete();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {

    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity after starting login keeps back navigation from returning to
        // this screen.
        getActivity().finish();
    }

    @Override
    public String getunitId() {
        return null;
    }

    @Override
    public String getclazzId() {
        return null;
    }

    @Override
    public void ScheduleListData2View(List<ScheDuleListBean> data) {

    }

    @Override
    public void ScheDuleListDetailsData2View(List<ScheDuleListDetailsBean> data) {

    }

    @Override
    public void OnclickListener(int position, ClazzScheDuleListBean clazzScheDuleListBean) {
        // Copies the tapped entry's id, name, start date and end date into extras under the keys
        // id, name, startDate and endDate. ScheduleListActivity is started with these extras.
        String id = clazzScheDuleListBean.getId();
        String name = clazzScheDuleListBean.getName();
        String startDate = clazzScheDuleListBean.getStartDate();
        String endDate = clazzScheDuleListBean.getEndDate();
        Intent intent = new Intent(getActivity(), ScheduleListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        startActivity(intent);
    }


}
