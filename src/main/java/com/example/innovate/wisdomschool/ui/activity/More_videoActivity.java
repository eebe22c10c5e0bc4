/*
 * Shows a list of network classroom videos in an XRecyclerView and opens VideoDetailsActivity for
 * a tapped item. The presenter is asked for data with getNetData(null), and this view reports page
 * "1", a row count in rows() and the type "sp" through its VideoContract.IView methods. Paging
 * works by growing the row count instead of advancing the page: pull-to-refresh resets it to 10
 * and load-more adds 10, so each response is the whole list from the start. data2View replaces
 * both mlist and the adapter's data, and every result callback ends by stopping whichever
 * indicator is running.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Rx_MobileClassroomAdapter;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.mvp.contract.VideoContract;
import com.example.innovate.wisdomschool.mvp.presenter.VideoPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多课堂列表页
 */

public class More_videoActivity extends BaseMvpActivity<VideoPresenter> implements VideoContract.IView, View.OnClickListener {

    /**
     * Holds the list most recently passed to data2View; item clicks index into it, so it must stay
     * the same list the adapter shows.
     */
    private List<VideoBean> mlist;
    private TextView tv_titlename;
    private ImageView im_close2;
    private XRecyclerView rv_videox;
    private Rx_MobileClassroomAdapter xrvadapter;
    /**
     * Request size, not page size: after two load-more pulls it is 30, and page() still reports
     * "1", so the response covers items 1 to 30.
     */
    private int rows = 10;//每次加载十条数据
    private TextView tv_noshow;

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_more_video;
    }

    @Override
    protected void initViews() {
        View view = findView(R.id.in_more_video);
        this.tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        this.im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        this.rv_videox = (XRecyclerView) findViewById(R.id.rv_videox);
        this.tv_noshow = (TextView) findView(R.id.tv_noshow);
        this.tv_titlename.setText("网络课堂");
        this.tv_titlename.setVisibility(View.VISIBLE);
        this.im_close2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        if (this.mlist == null) {
            mlist = new ArrayList<>();
        }
        LinearLayoutManager lm = new LinearLayoutManager(this);
        this.rv_videox.setLayoutManager(lm);
        this.xrvadapter = new Rx_MobileClassroomAdapter(this);
        this.rv_videox.setAdapter(this.xrvadapter);
    }

    @Override
    protected void initData() {
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {

        this.im_close2.setOnClickListener(this);
        // Uses xrvadapter, which init() creates, so init() has to have run before this.
        xrvadapter.setOnItemMobileListener(new Rx_MobileClassroomAdapter.OnItemMobileListener() {


            @Override
            public void onItemMobileClick(int position) {
                Intent intent = new Intent(More_videoActivity.this, VideoDetailsActivity.class);
                // The position indexes mlist, which data2View sets to the same list it gives the
                // adapter, so it names the row that was tapped.
                intent.putExtra("VideoBean", mlist.get(position));
                startActivity(intent);
            }
        });
        rv_videox.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh falls back to the first 10 items, dropping any rows added by
                // load-more.
                rows = 10;
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Asks for 10 more rows than last time; because page stays "1", the result
                // replaces the list rather than being appended to it.
                rows += 10;
                mPresenter.getNetData(null);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_close2:
                finish();
                break;
        }
    }

    @Override
    public String page() {
        return "1";
    }

    @Override
    public String rows() {
        return rows + "";
    }

    @Override
    public String fileType() {
        return "sp";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Both indicators are stopped because the request may have come from either a refresh or a
        // load-more.
        this.rv_videox.loadMoreComplete();
        this.rv_videox.refreshComplete();
    }

    @Override
    public void noData2Show() {
        this.tv_noshow.setVisibility(View.VISIBLE);
        cancelLoading();
    }

    @Override
    public void data2View(List<VideoBean> data) {
        // The new list replaces the old one, since each response already holds every row from the
        // first item.
        this.mlist = data;
        this.tv_noshow.setVisibility(View.GONE);

        this.xrvadapter.setData(data);
        this.xrvadapter.notifyDataSetChanged();
        cancelLoading();
    }

    @Override
    public void networkException() {
        cancelLoading();
    }

    @Override
    public void onFailed(String reason) {
        cancelLoading();
    }

    @Override
    public void checkTokenFailed() {
        // After the message, the login screen opens and this activity finishes, so back does not
        // return here.
        T.ss("检测到您的账号异常, 请重新登录");
        //跳转登录页重新登录
        Intent intent = new Intent(More_videoActivity.this,LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
