/*
 * Shows a fixed list of eight strings, "asa0" to "asa7", in an XRecyclerView through
 * LeaderAttendanceAdapter. createPresenter returns null, so this screen makes no network request.
 */
package com.example.innovate.wisdomschool.ui.fragment.leader_fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.LeaderAttendanceAdapter;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Leader_Attendance_Fragment extends BaseMvpFragment {
    private XRecyclerView xrvRecyclerview;
    private LeaderAttendanceAdapter adapter;
    private List<String> mdata;

    @Override
    protected BasePresenterImp createPresenter() {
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
        // mdata is kept on the instance, so each initData call adds eight more entries to any
        // already there.
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        for (int i = 0; i < 8; i++) {
            mdata.add("asa" + i);
        }
        // The adapter is given this fragment's own layout id and an empty string, then the list
        // through setNoticeData.
        adapter = new LeaderAttendanceAdapter<String>(getContext(), R.layout.leader_fragment_attendance, "");
        adapter.setNoticeData(mdata);
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void registerEvents() {

    }
}
