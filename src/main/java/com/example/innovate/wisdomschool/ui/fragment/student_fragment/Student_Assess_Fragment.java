/*
 * Shows the assessment records of the student in Constant.Student_ID in a pull-to-refresh
 * XRecyclerView whose load-more is turned off. The presenter is asked for data on every onResume,
 * on a pull to refresh, and when an ASSESS_UPDATE result returns RESULT_OK. Its answer arrives in
 * data2View, which replaces the adapter's list, or in onFailed, which shows the reason; both end
 * with cancelLoading to stop the spinners. Tapping a record that has a score opens
 * AssessmentDetailsDialog with the record's fields as string arguments.
 */
package com.example.innovate.wisdomschool.ui.fragment.student_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.StudentAssessAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentAssessBean;
import com.example.innovate.wisdomschool.mvp.contract.StudentAssessContract;
import com.example.innovate.wisdomschool.mvp.presenter.StudentAssessPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.ui.dialog.AssessmentDetailsDialog;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 学生考评界面
 */

public class Student_Assess_Fragment extends BaseMvpFragment<StudentAssessPresenter>
        implements View.OnClickListener, StudentAssessContract.IView {


    private XRecyclerView xrvRecyclerview;
    private StudentAssessAdapter adapter;

    @Override
    protected StudentAssessPresenter createPresenter() {
        return new StudentAssessPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.student_fragment_assess;
    }

    @Override
    protected void initViews() {
        xrvRecyclerview = (XRecyclerView) findView(R.id.xrv_recyclerview);

    }

    @Override
    protected void initData() {
        // The adapter starts empty; rows arrive only through data2View.
        adapter = new StudentAssessAdapter(getContext(), R.layout.item_student_assess,"");
        xrvRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvRecyclerview.setAdapter(adapter);
        // Each request loads the whole list, so there is no next page to fetch.
        xrvRecyclerview.setLoadingMoreEnabled(false);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {
        // Both listeners use xrvRecyclerview and adapter, so initViews and initData must already
        // have run.
        xrvRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData("");
            }

            @Override
            public void onLoadMore() {
                // Load-more is disabled, so this only closes the footer.
                xrvRecyclerview.loadMoreComplete();
            }
        });
        adapter.setListener(new StudentAssessAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(StudentAssessBean bean) {
                // A record without a score opens nothing.
                if (bean.getScore()!=null){
                    AssessmentDetailsDialog detailsDialog = new AssessmentDetailsDialog();
                    String name = bean.getName();
                    String score = bean.getScore();
                    String content = bean.getContent();
                    String type = bean.getType();

                    String item1 = bean.getItem1();
                    String item2 = bean.getItem2();
                    String item3 = bean.getItem3();
                    String item4 = bean.getItem4();
                    String item5 = bean.getItem5();
                    String item6 = bean.getItem6();
                    String item7 = bean.getItem7();
                    String item8 = bean.getItem8();
                    String item9 = bean.getItem9();
                    String item10 = bean.getItem10();
                    String item11 = bean.getItem11();
                    String item12 = bean.getItem12();
                    // Each value goes under a key equal to its field name; a null getter result is
                    // stored as null rather than skipped.
                    Bundle args = new Bundle();
                    args.putString("name", name);
                    args.putString("score", score);
                    args.putString("content", content);
                    args.putString("type", type);

                    args.putString("item1", item1);
                    args.putString("item2", item2);
                    args.putString("item3", item3);
                    args.putString("item4", item4);
                    args.putString("item5", item5);
                    args.putString("item6", item6);
                    args.putString("item7", item7);
                    args.putString("item8", item8);
                    args.putString("item9", item9);
                    args.putString("item10", item10);
                    args.putString("item11", item11);
                    args.putString("item12", item12);
                    detailsDialog.setArguments(args);
                    // Shown with an empty tag through the host activity's support fragment
                    // manager.
                    detailsDialog.show(getActivity().getSupportFragmentManager(), "");
                }

            }
        });
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // A response may end either a refresh or a load-more, so both indicators are stopped.
        xrvRecyclerview.loadMoreComplete();
        xrvRecyclerview.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<StudentAssessBean> data) {
        // The new list replaces the old one whole; nothing is appended.
        adapter.setNoticeData(data);
        adapter.notifyDataSetChanged();
        cancelLoading();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        // Indicators are stopped on failure too, so the refresh header does not keep spinning.
        T.ss(reason);
        cancelLoading();
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getStudentId() {
        // Read from the global Constant, so it is whatever student is set there when asked.
        return Constant.Student_ID;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and ASSESS_UPDATE is the only request code handled; any
        // other is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.ASSESS_UPDATE:
                    mPresenter.getNetData("");
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Because the reload below runs on every resume, it also serves as the first load;
        // initData makes no request.
        super.onResume();
        // 刷新学生考评数据
        mPresenter.getNetData("");
    }
}
