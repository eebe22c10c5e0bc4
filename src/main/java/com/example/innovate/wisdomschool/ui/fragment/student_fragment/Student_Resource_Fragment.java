/*
 * Lists resources in an XRecyclerView through StudentResourceAdapter, with no presenter and no
 * click, refresh or loading handling. initViews finds the list view, then initData fills mdata
 * with eight generated labels, builds the adapter and attaches it, so initViews must run first.
 */
package com.example.innovate.wisdomschool.ui.fragment.student_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.StudentResourceAdapter;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Student_Resource_Fragment extends BaseMvpFragment implements View.OnClickListener {

    private XRecyclerView xrvRecyclerview;
    private StudentResourceAdapter adapter;

    private List<String> mdata;

    public Student_Resource_Fragment() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected BasePresenterImp createPresenter() {
        // Nothing in this fragment uses a presenter.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.student_fragment_resource;
    }

    @Override
    protected void initViews() {
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);
    }

    @Override
    protected void initData() {
        // An existing list is kept if initData runs again on the same instance, so each run
        // appends eight more entries, "asa0" through "asa7".
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        for (int i = 0; i < 8; i++) {
            mdata.add("asa"+i);
        }

        adapter = new StudentResourceAdapter(getContext(),R.layout.item_student_resource,"");
        adapter.setNoticeData(mdata);
        adapter.notifyDataSetChanged();

        // The adapter is created and filled before it is attached, so the first layout already
        // shows the data.
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void registerEvents() {

    }

    @Override
    protected void init() {

    }
}
