/*
 * Lists the notices for the current class through NotificationPresenter, and lets a user whose
 * class code allows it open the screen for writing a new notice. The views are found in initViews,
 * the adapter is attached in init, and initData makes the first request. Paging works by raising
 * the requested row count while always asking for page 1. Each answer therefore replaces the whole
 * list in data2View. When nothing comes back, noData2Show shows the empty text instead.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_Information_NotificationAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.mvp.contract.NotificationContract;
import com.example.innovate.wisdomschool.mvp.presenter.NotificationPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Information_notificationActivity extends BaseMvpActivity<NotificationPresenter> implements NotificationContract.IView, View.OnClickListener {

    private List<NoticeBean> mlist;
    private TextView tv_noshow;
    private XRecyclerView xrv_notification;
    private Xrv_Information_NotificationAdapter notificationAdapter;
    private TextView tv_titlename;
    /**
     * Number of rows requested. Paging grows this value instead of the page number, which getPage
     * keeps at "1".
     */
    private int rows = 10;
    private TextView set;
    private ImageView im_close2;

    @Override
    protected NotificationPresenter createPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initViews() {
        xrv_notification = (XRecyclerView) findView(R.id.xrv_notification);
        View view = findView(R.id.include_title);
        im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        set = (TextView) view.findViewById(R.id.set);
        tv_noshow = (TextView) findView(R.id.tv_noshow);
        set.setText("写通知");
        tv_titlename.setText("信息通知");
        im_close2.setVisibility(View.VISIBLE);
        tv_titlename.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        String teacherClazz_code = Constant.teacherClazz_Code;
        // The write-notice button in the title bar stays hidden unless the shared class code is
        // exactly "1".
        if (teacherClazz_code != null && "1".equals(teacherClazz_code)) {
            set.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrv_notification.setLayoutManager(linearLayoutManager);
        notificationAdapter = new Xrv_Information_NotificationAdapter(this);
        xrv_notification.setAdapter(notificationAdapter);
    }

    @Override
    protected void initData() {
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        mPresenter.getNetData(null);

    }

    @Override
    protected void registerEvents() {
        xrv_notification.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                rows = 10;
                mPresenter.getNetData(null);
            }
            @Override
            public void onLoadMore() {
                // Each load-more asks for 10 more rows from the start. After two load-mores, rows
                // is 30 and the request asks for page 1 with 30 rows. A refresh sets it back to
                // 10.
                rows = rows + 10;
                mPresenter.getNetData(null);
            }
        });
        set.setOnClickListener(this);
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns result code 11 with an empty intent to the screen that started this one,
                // then closes.
                setResult(11,intent);
                finish();
            }
        });

    }

    @Override
    public String getPage() {
        // Every request asks for the first page, so each answer holds all rows loaded so far.
        return "1";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public String getContents() {
        // The getters that return null supply no value for those request fields. Only page, rows,
        // class id and receiver status are set here.
        return null;
    }

    @Override
    public String getIftrace() {
        return null;
    }

    @Override
    public String getUserIds() {
        return null;
    }

    @Override
    public String getTraceRate() {
        return null;
    }

    @Override
    public String getClazzId() {
        // Read from the shared static field each time a request is built, so the request follows
        // whichever class is current at that moment.
        return Constant.Class_ID;
    }

    @Override
    public String getReceiverStatus() {
        return "1";
    }

    @Override
    public String getTitles() {
        return null;
    }

    @Override
    public void dataStudentList2View(List<StudentListBean> data)
    {

    }

    @Override
    public void AddNoticedata2View(boolean success)
    {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading()
    {
        xrv_notification.loadMoreComplete();
        xrv_notification.refreshComplete();
    }

    /**
     * Shows the empty text (data2View hides it again) and ends the refresh or load-more.
     */
    @Override
    public void noData2Show()
    {
       tv_noshow.setVisibility(View.VISIBLE);
       cancelLoading();
    }

    @Override
    public void data2View(List<NoticeBean> data) {
        // Replaces the list as a whole, which works because each request returns every row from
        // the start.
        mlist = data;
        tv_noshow.setVisibility(View.GONE);
        xrv_notification.loadMoreComplete();
        xrv_notification.refreshComplete();
        notificationAdapter.setData(mlist);
        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss("刷新失败");
    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set:
                // Opens the writing screen without waiting for a result, so this list changes only
                // on the next refresh or load-more.
                Intent intent = new Intent(this, Teacher_WriteNotificationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
