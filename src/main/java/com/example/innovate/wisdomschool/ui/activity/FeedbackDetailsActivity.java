/*
 * Shows a feedback detail list in an XRecyclerView, filled in initData with eight placeholder
 * strings, asa0 to asa7, through a FeedbackDetailsAdapter laid out vertically. The activity is its
 * own click listener and closes when the back label is tapped; it uses no presenter.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.FeedbackDetailsAdapter;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：反馈意见详情
 */
public class FeedbackDetailsActivity extends BaseMvpActivity  implements View.OnClickListener {

    private TextView tvTitleName;
    private TextView tvBack;
    private FeedbackDetailsAdapter adapter;
    private List<String> mdata;
    private XRecyclerView xrvRecyclerview;

    @Override
    public void onClick(View view) {
        // Only the back label is registered with this listener, so any other id falls through and
        // does nothing.
        switch (view.getId()){
            case R.id.tv_back: //返回
                finish();
                break;
        }
    }

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback_details;
    }

    @Override
    protected void initViews() {
        xrvRecyclerview = findView(R.id.xrv_recyclerview);
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);
        tvTitleName.setText("反馈意见详情");
        tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // The list is created only once; if initData ran again, the loop would append eight more
        // entries to the same list.
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        for (int i = 0; i < 8; i++) {
            mdata.add("asa" + i);
        }
        // The adapter gets its item layout here and its rows through setNoticeData.
        adapter = new FeedbackDetailsAdapter(this, R.layout.item_feedback_details, "");
        //为adapter设置数据
        adapter.setNoticeData(mdata);
        // A LinearLayoutManager stacks the rows vertically, and it is set before the adapter is
        // attached.
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrvRecyclerview.setAdapter(adapter);

    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
    }
}
