/*
 * Lists teacher introductions for the type "3", which gettype reports through
 * IntroductionContract. initData creates a list and an adapter that share one backing list, then
 * asks the presenter for data with a null argument; a pull to refresh repeats that request.
 * data2View replaces the data and stops the indicators. A row tap opens
 * TeacherIntroductionActivity with that row's details, and a failed token check sends the user
 * back to login. Apart from its layout, view id and fixed type, it matches
 * School_teacher_Fragment.
 */
package com.example.innovate.wisdomschool.ui.fragment.common_fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XRv_ElegantDemeanorAdapter;
import com.example.innovate.wisdomschool.bean.IntroductionBean;
import com.example.innovate.wisdomschool.mvp.contract.IntroductionContract;
import com.example.innovate.wisdomschool.mvp.presenter.IntroductionPresenter;
import com.example.innovate.wisdomschool.ui.activity.LoginActivity;
import com.example.innovate.wisdomschool.ui.activity.TeacherIntroductionActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Outside_teacher_Fragment extends BaseMvpFragment<IntroductionPresenter> implements XRv_ElegantDemeanorAdapter.ItemOnclickListener, IntroductionContract.IView {


    private XRecyclerView xrv_outside;
    private XRv_ElegantDemeanorAdapter adapter;
    /**
     * Backing list handed to the adapter; data2View later replaces this reference with the
     * presenter's list.
     */
    private List<IntroductionBean> mdata;

    @Override
    protected IntroductionPresenter createPresenter() {
        return new IntroductionPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_outside_teacher;
    }

    @Override
    protected void initViews() {
        xrv_outside = (XRecyclerView) findView(R.id.xrv_outside);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // Keeps an existing list if initData runs again, so rows already shown are not dropped.
        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_outside.setLayoutManager(lm);
        adapter = new XRv_ElegantDemeanorAdapter(getActivity(), mdata);
        xrv_outside.setAdapter(adapter);
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        // Uses the adapter created in initData, so registerEvents must run after initData or this
        // call fails on a null adapter.
        adapter.setListener(this);
        xrv_outside.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // No paging exists, so load-more is ended at once to stop its indicator.
                xrv_outside.loadMoreComplete();
            }
        });
    }

    @Override
    public void OnclickListener(int position, String name, String content, String url, ArrayList<String> mlistUrl) {
        Intent intent = new Intent(getActivity(), TeacherIntroductionActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("content", content);
        intent.putExtra("filePath", url);
        intent.putStringArrayListExtra("mlistUrl", mlistUrl);
        startActivity(intent);
    }

    @Override
    public String gettype() {
        // Fixed type for this tab; School_teacher_Fragment reports "2" instead.
        return "3";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        xrv_outside.loadMoreComplete();
        xrv_outside.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<IntroductionBean> data) {
        // Both mdata and the adapter now point at the presenter's list.
        mdata = data;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        cancelLoading();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {

    }

    /**
     * On a failed token check the user gets a toast, the login screen opens and the host activity
     * is finished.
     */
    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
