/*
 * Shows a leader's teaching history in pages from LeaderScheduleActivityPresenter, grouped by the
 * year prefix of each record's start date. getPage and getRows supply the paging values that the
 * presenter reads. data2View appends or replaces the accumulated rows in mdatas, then createMData
 * rebuilds the grouped list mdata that the adapter shows. A failed request rolls page back to the
 * last page that was shown. Tapping a record opens LeaderScheduleVesselActivity with that record's
 * fields as extras.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.LeaderScheduleAdapter;
import com.example.innovate.wisdomschool.bean.LeaderScheduleBean;
import com.example.innovate.wisdomschool.bean.OuterCourseBean;
import com.example.innovate.wisdomschool.mvp.contract.LeaderScheduleActivityContract;
import com.example.innovate.wisdomschool.mvp.presenter.LeaderScheduleActivityPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 领导历史教学列表
 */
public class LeaderScheduleActivity extends BaseMvpActivity<LeaderScheduleActivityPresenter> implements LeaderScheduleActivityContract.IView {


    private TextView tvBack;
    private XRecyclerView xrvRecyclerview;
    private TextView tvTitleName;
    private List<LeaderScheduleBean> mdatas;
    private List<OuterCourseBean> mdata;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;
    /**
     * Page that the next request asks for. Refresh sets it to 1 and load-more raises it before the
     * call.
     */
    private int page = 1;
    /**
     * The page of the last answer shown; a failed request goes back to it.
     */
    private int shownPage = 1;
    private LeaderScheduleAdapter adapter;

    @Override
    protected LeaderScheduleActivityPresenter createPresenter() {
        return new LeaderScheduleActivityPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_leader_schedule;
    }

    @Override
    protected void initViews() {
        tvBack = (TextView) findView(R.id.tv_back);
        tvBack.setVisibility(View.VISIBLE);
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvTitleName.setText("历史教学");
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // The adapter is built here because registerEvents sets its listener and needs it to exist
        // already.
        adapter = new LeaderScheduleAdapter(this, R.layout.item_leader_schedule_outer, "outer");
        adapter.setShowJump(true);
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrvRecyclerview.setAdapter(adapter);
        mPresenter.getNetData("");
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setListener(new LeaderScheduleAdapter.ItemOnclickListener() {
            @Override
            public void OnClickListener(LeaderScheduleBean bean) {
                Intent intent = new Intent(LeaderScheduleActivity.this, LeaderScheduleVesselActivity.class);
                intent.putExtra("name", bean.getName());
                intent.putExtra("clazzId", bean.getClazzId());
                intent.putExtra("lessonId", bean.getId());
                intent.putExtra("startDate", bean.getStartDate());
                intent.putExtra("time", bean.getTime());
                intent.putExtra("teacherName", bean.getTeacherName());
                intent.putExtra("RoomName", bean.getRoomName());
                intent.putExtra("ContentNum", bean.getContentNum());
                startActivity(intent);

            }
        });

        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request so that getPage reports the new value.
                // onFailed lowers it again if the request fails.
                page = page + 1;
                mPresenter.getNetData(null);
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xrvRecyclerview.refreshComplete();
        xrvRecyclerview.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<LeaderScheduleBean> data) {
        if (mdatas == null) {
            mdatas = new ArrayList<>();
        }

        // A later page is appended, and an empty later page only shows a toast. Page 1 replaces
        // all rows, so a refresh drops pages loaded earlier. For example, page 2 with 10 rows
        // takes mdatas from 10 to 20.
        if (page > 1) {
            if (data.size() != 0) {
                mdatas.addAll(data);
            } else {
                T.ss("暂时没有更多数据了");
            }
        } else {
            mdatas.clear();
            mdatas.addAll(data);
        }


        // Rebuilds the groups only when this response has rows. The check also ensures mdatas is
        // non-empty, which createMData needs for data.get(0). An empty first page empties the list.
        if (data.size() > 0) {

            mdata = new ArrayList<>();
            createMData(mdatas);
            adapter.setNoticeData(mdata);
            adapter.notifyDataSetChanged();


        } else if (page == 1) {
            adapter.setNoticeData(new ArrayList<OuterCourseBean>());
            adapter.notifyDataSetChanged();
        }
        // Recorded even when a later page came back empty, so a failure after that returns to this
        // page.
        shownPage = page;

        xrvRecyclerview.loadMoreComplete();
        xrvRecyclerview.refreshComplete();
    }

    /**
     * Groups runs of consecutive records that share the first four characters of startDate. Each
     * change of prefix closes the current group and starts a new one, and the last group is added
     * after the loop.
     */
    void createMData(List<LeaderScheduleBean> data) {
        mdata.clear();

        OuterCourseBean outerCourseBean = new OuterCourseBean();

        // Every startDate must have at least four characters, or substring throws; the caller
        // makes sure the list is not empty before get(0).
        String year = data.get(0).getStartDate().substring(0, 4);//取前四位

        for (LeaderScheduleBean leaderScheduleBean : data) {
            String recordYear = leaderScheduleBean.getStartDate().substring(0, 4);

            // Only neighbouring records are merged, so the prefixes X, X, Y, X give three groups
            // of sizes 2, 1 and 1, not two.
            if (year.equals(recordYear)) {

                outerCourseBean.getList().add(leaderScheduleBean);


            } else {
                outerCourseBean.setTime(year);

                mdata.add(outerCourseBean);

                year = leaderScheduleBean.getStartDate().substring(0, 4);
                outerCourseBean = new OuterCourseBean();
                outerCourseBean.setList(new ArrayList<LeaderScheduleBean>());
                outerCourseBean.getList().add(leaderScheduleBean);


            }


        }

        outerCourseBean.setTime(year);

        mdata.add(outerCourseBean);


    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
        // For example, a load-more raises page from 2 to 3 and the request fails. page goes back
        // to 2, so the next load-more asks for 3 again.
        page = shownPage;
        xrvRecyclerview.refreshComplete();
        xrvRecyclerview.loadMoreComplete();
    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }
}
