/*
 * Lists a class's assessments and opens a detail screen for the one tapped. The view exposes the
 * class id and paging values through getclazzId, getpage and getrows. Paging always asks for page
 * "1" with a growing row count, so each load-more refetches the whole longer list and replaces the
 * adapter data. init creates the adapter, which registerEvents then uses to attach the click
 * listener.
 */
package com.example.innovate.wisdomschool.ui.fragment.teacher_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_fm_AssessmentAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AssessmentContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_AssessmentPresenter;
import com.example.innovate.wisdomschool.ui.activity.AssessmentDetailsActivity;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Teacher_Assessment_Fragment extends BaseMvpFragment<Teacher_AssessmentPresenter> implements Teacher_AssessmentContract.IView{

    private List<String> mlist;
    private XRecyclerView xrv_assessment;
    private Xrv_fm_AssessmentAdapter adapter;
    /**
     * Number of rows to request: it starts at 10, grows by 10 on each load-more and resets to 10
     * on refresh.
     */
    private int rows=10;

    @Override
    protected Teacher_AssessmentPresenter createPresenter() {
        return new Teacher_AssessmentPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.teacher_fragment_assessment;
    }

    @Override
    protected void initViews() {
        xrv_assessment = (XRecyclerView) findView(R.id.xrv_assessment);
    }

    @Override
    protected void init() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_assessment.setLayoutManager(lm);

        adapter = new Xrv_fm_AssessmentAdapter(getActivity());

        xrv_assessment.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (mlist ==null){
            mlist = new ArrayList<>();
        }

        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        // Passes the tapped assessment's id under the key "lessonId", together with its teacher
        // name, start date, name and type, to AssessmentDetailsActivity.
        adapter.setListener(new Xrv_fm_AssessmentAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(Teacher_AssessmentBean teacher_assessmentBean, int position) {
                String id = teacher_assessmentBean.getId();
                String teacherName = teacher_assessmentBean.getTeacherName();
                String startDate = teacher_assessmentBean.getStartDate();
                String name = teacher_assessmentBean.getName();
                String type = teacher_assessmentBean.getType();
                Intent intent = new Intent(getActivity(), AssessmentDetailsActivity.class);
                intent.putExtra("lessonId",id);
                intent.putExtra("teacherName",teacherName);
                intent.putExtra("startDate",startDate);
                intent.putExtra("name",name);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });

        xrv_assessment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rows=10;
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // For example, after two load-mores rows is 30, so the request covers page 1 with
                // 30 rows: everything already shown plus the next ten.
                rows = rows+10;
                mPresenter.getNetData(null);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xrv_assessment.loadMoreComplete();
        xrv_assessment.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    /**
     * The new list replaces the old one wholesale rather than being appended, which matches the
     * page-1, growing-rows scheme.
     */
    @Override
    public void data2View(List<Teacher_AssessmentBean> data) {
        xrv_assessment.refreshComplete();
        xrv_assessment.loadMoreComplete();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the refresh indicator is closed here, while onFailed and cancelLoading close both.
     */
    @Override
    public void networkException() {
        xrv_assessment.refreshComplete();
    }

    @Override
    public void onFailed(String reason) {
        xrv_assessment.refreshComplete();
        xrv_assessment.loadMoreComplete();
    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The page is always "1"; the amount loaded is controlled by getrows alone.
     */
    @Override
    public String getpage() {
        return "1";
    }

    @Override
    public String getrows() {
        return "" + rows;
    }

    @Override
    public String getclazzId() {
        return Constant.Class_ID;
    }
}
