/*
 * Lists the user's past classes grouped by the year they started, with an optional search by name.
 * initData sets up the pull-to-refresh list and asks the presenter for "get". The presenter
 * answers through data2View, which regroups the flat bean list into year sections held in mdata
 * and hands them to the adapter. The search icon toggles between the title bar and a search box,
 * and "search" requests go with the box text returned by getName. Tapping a class opens its detail
 * screen with its id, dates, type and status as extras.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.HistoryClassDetailsAdapter;
import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.bean.OuterClassBean;
import com.example.innovate.wisdomschool.mvp.contract.HistoryClassDetailsContract;
import com.example.innovate.wisdomschool.mvp.presenter.HistoryClassDetailsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoryClassDetailsActivity extends BaseMvpActivity<HistoryClassDetailsPresenter> implements View.OnClickListener, HistoryClassDetailsContract.IView {

    private TextView tvTitleName;
    private TextView tvBack;
    private XRecyclerView rvOuter;
    /**
     * True while the search box is hidden; each tap on the search icon flips it.
     */
    private boolean isShowSearch=true;
    private CardView cvSearchView;
    private ImageView ivSearch;
    private EditText editText;
    private TextView tvSearch;
    private HistoryClassDetailsAdapter adapter;
    /**
     * Year sections built by createMData; the list is reused across refreshes and cleared before
     * each rebuild.
     */
    private List<OuterClassBean> mdata;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_search:
                if (isShowSearch){
                    cvSearchView.setVisibility(View.VISIBLE);
                    tvTitleName.setVisibility(View.INVISIBLE);
                    tvBack.setVisibility(View.INVISIBLE);
                    isShowSearch=false;
                    ivSearch.setSelected(true);
                }else {
                    tvBack.setVisibility(View.VISIBLE);
                    cvSearchView.setVisibility(View.INVISIBLE);
                    tvTitleName.setVisibility(View.VISIBLE);
                    ivSearch.setSelected(false);
                    isShowSearch=true;
                    // Closing the search box reloads the unfiltered list so that earlier search
                    // results do not linger.
                    mPresenter.getNetData("get");
                }
                break;
            case R.id.tv_search:
              // Runs the search request; getName returns the current text of the search box.
              mPresenter.getNetData("search");
                break;
        }
    }

    @Override
    protected HistoryClassDetailsPresenter createPresenter() {
        return new HistoryClassDetailsPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_history_class_details;
    }

    @Override
    protected void initViews() {
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        rvOuter = (XRecyclerView) findView(R.id.rv_outer);
        ivSearch = (ImageView) findView(R.id.iv_search);
        cvSearchView = (CardView) findView(R.id.cv_search_view);
        editText = (EditText) findView(R.id.et_text);
        tvSearch = (TextView) findView(R.id.tv_search);

        tvTitleName.setText("历史班级详情");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        if (mdata==null){
            mdata=new ArrayList<>();
        }
        adapter = new HistoryClassDetailsAdapter(this, R.layout.item_history_class_details_outer,"outer");
        // Load-more is disabled, so only pull-to-refresh triggers new requests.
        rvOuter.setLoadingMoreEnabled(false);
        rvOuter.setLayoutManager(new LinearLayoutManager(this));
        rvOuter.setAdapter(adapter);
        mPresenter.getNetData("get");
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        this.adapter.setListener(new HistoryClassDetailsAdapter.ItemOnclickListener() {
            @Override
            public void OnClickListener(HistoryClassDetailsBean bean) {
                Intent intent=new Intent(HistoryClassDetailsActivity.this,HistoryClassDetailsVesselActivity.class);
                // Dates are reformatted from yyyy-MM-dd to yyyy/MM/dd for the training-date label,
                // so 2019-03-01 becomes 2019/03/01.
                String startTime=TimeUtil.dateConver(bean.getStartDate(), "yyyy-MM-dd", "yyyy/MM/dd");
                String endTime=TimeUtil.dateConver(bean.getEndDate(), "yyyy-MM-dd", "yyyy/MM/dd");
                intent.putExtra("clazzId",bean.getId());
                // The status is sent under both "Status" and "status"; the detail screen reads the
                // lower-case key.
                intent.putExtra("Status",bean.getStatus());
                intent.putExtra("time","培训日期:"+startTime+"-"+endTime);
                String myType="";
                // Type codes "1" to "7" map to class-type labels; any other code leaves the label
                // empty after its prefix.
                switch (bean.getType()){
                    case "1":
                        myType="中青班";
                        break;
                    case "2":
                        myType="少数民族班";
                        break;
                    case "3":
                        myType="妇女干部班";
                        break;
                    case "4":
                        myType="党外干部班";
                        break;
                    case "5":
                        myType="处级班";
                        break;
                    case "6":
                        myType="科级班";
                        break;
                    case "7":
                        myType="其他班";
                        break;
                }
                intent.putExtra("type","班级类型:"+myType);
                intent.putExtra("name",bean.getName());
                intent.putExtra("status",bean.getStatus());
                startActivity(intent);
            }
        });
        rvOuter.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
              mPresenter.getNetData("get");
            }

            @Override
            public void onLoadMore() {
               
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {
        // Stops the refresh indicator even when there is nothing to show.
        rvOuter.refreshComplete();
    }

    @Override
    public void data2View(List<HistoryClassDetailsBean> data) {
        // An empty result clears the sections, so the list has no rows after notifyDataSetChanged.
        if (data.size()>0){
            createMData(data);
            adapter.setNoticeData(mdata);
        }else{
            mdata.clear();
        }
        rvOuter.refreshComplete();
        adapter.notifyDataSetChanged();
    }
    /**
     * Splits the beans into sections by the first four characters of the start date, which is the
     * year, and closes a section whenever the year changes between neighbouring beans. Only runs
     * of equal years merge: start dates 2019-05, 2019-02, 2018-09 give a 2019 section with two
     * classes and a 2018 section with one, while years 2019, 2018, 2019 give three sections. It
     * requires a non-empty list and start dates of at least four characters.
     */
    void createMData(List<HistoryClassDetailsBean> data){
   mdata.clear();
        OuterClassBean outerClassBean=new OuterClassBean();
        // Seeded from the first bean so that it matches and joins the first section.
        String time=data.get(0).getStartDate().substring(0,4);
        for (HistoryClassDetailsBean bean:data) {
            if (time.equals(bean.getStartDate().substring(0,4))){
                outerClassBean.getList().add(bean);
            }else {
                outerClassBean.setTime(time);
                mdata.add(outerClassBean);
                time=bean.getStartDate().substring(0,4);
                outerClassBean=new OuterClassBean();
                outerClassBean.setList(new ArrayList<HistoryClassDetailsBean>());
                outerClassBean.getList().add(bean);
            }
        }
        // The last open section is never closed inside the loop, so it is added here.
        outerClassBean.setTime(time);
        mdata.add(outerClassBean);

    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
        rvOuter.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {
        // A token failure sends the user to the login screen and closes this one.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String getName() {
        return editText.getText().toString();
    }
}
