/*
 * Shows a fixed list of eight placeholder strings, "asa0" to "asa7", in an XRecyclerView, with no
 * presenter and no network loading.
 */
package com.example.innovate.wisdomschool.ui.fragment.leader_fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.LeaderHomeworkAdapter;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Leader_Homework_Fragment extends BaseMvpFragment {

    private XRecyclerView xrvRecyclerview;
    private List<String> mdata;
    private LeaderHomeworkAdapter adapter;

    @Override
    protected BasePresenterImp createPresenter() {
        // No presenter is created, so nothing in this fragment calls one.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.leader_fragment_attendance;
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
        if (mdata == null) {
            mdata = new ArrayList<String>();
        }
        // mdata is kept across calls, so a second initData on the same instance would grow the
        // list to sixteen entries.
        for (int i = 0; i < 8; i++) {
            mdata.add("asa"+i);
        }
        adapter = new LeaderHomeworkAdapter(getContext(), R.layout.leader_fragment_homework, "");
        adapter.setNoticeData(mdata);

        // The adapter already holds the eight rows before it is attached, so they show on the
        // first layout.
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void registerEvents() {

    }
}
