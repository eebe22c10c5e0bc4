/*
 * Lists training classes in year sections, with search and type filtering driven by toolbar views
 * that live in the host activity. Each load asks the presenter for data in "get" or "search" mode,
 * and the current filters are read back through getName and getType. Results arrive in data2View,
 * which regroups them by the year of each start date for the outer adapter. Tapping a class opens
 * HistoryClassDetailsVesselActivity with its id, name, formatted dates and type label. A "leader"
 * RxBus event clears both filters and reloads. initData must run before registerEvents, because
 * registerEvents attaches a listener to the adapter that initData creates.
 */
package com.example.innovate.wisdomschool.ui.fragment.leader_fragment;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.rxbus.RxBus;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.LeaderClassAdapter;
import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.bean.OuterClassBean;
import com.example.innovate.wisdomschool.mvp.contract.LeaderClassContract;
import com.example.innovate.wisdomschool.mvp.presenter.LeaderClassPresenter;
import com.example.innovate.wisdomschool.ui.activity.HistoryClassDetailsVesselActivity;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.example.innovate.wisdomschool.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Leader_Class_Fragment extends BaseMvpFragment<LeaderClassPresenter> implements View.OnClickListener, LeaderClassContract.IView {

    private XRecyclerView rvOuter;
    private List<OuterClassBean> mdata;
    private LeaderClassAdapter adapter;
    private TextView tvTitleName;
    private TextView tvBack;
    private ImageView ivSearch;
    private ImageView ivChose;
    private CardView cvSearchView;
    private EditText editText;
    private TextView tvSearch;
    /**
     * Empty means no type filter; the action sheet sets "1" to "7" for its first seven entries.
     */
    private String type = ""; // 筛选类型
    /**
     * Holds the text last submitted from the search box; the back button and the RxBus reset clear
     * it.
     */
    private String name = ""; // 筛选的名字

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing the search bar restores the title and reloads in "get" mode with the name
            // cleared; type is left as it was.
            case R.id.tv_back:
                cvSearchView.setVisibility(View.INVISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                tvTitleName.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.INVISIBLE);
                name = "";
                editText.setText("");
                mPresenter.getNetData("get");
                break;
            case R.id.iv_search:
                cvSearchView.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.INVISIBLE);
                tvTitleName.setVisibility(View.INVISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                tvBack.setText("");
                break;
            case R.id.tv_search:
                // A text search drops any chosen type, so it runs over all class types.
                name = editText.getText().toString();
                type = "";
                mPresenter.getNetData("search");
                break;
            case R.id.iv_chose:
                // Positions 0 to 6 map to codes "1" to "7" in the order the labels are listed, and
                // position 7 ("全部") resets type to empty. Name is kept, so a chosen type combines
                // with the last searched text.
                new AlertView("请选择", null, "取消"
                        , null, new String[]{"中青班", "少数民族班", "妇女干部班", "党外干部班", "处级班", "科级班", "其他班", "全部"}, getActivity(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                type = "1";
                                break;
                            case 1:
                                type = "2";
                                break;
                            case 2:
                                type = "3";
                                break;
                            case 3:
                                type = "4";
                                break;
                            case 4:
                                type = "5";
                                break;
                            case 5:
                                type = "6";
                                break;
                            case 6:
                                type = "7";
                                break;
                            case 7:
                                type = "";
                                break;
                        }
                        // Every choice reloads at once in "search" mode with the new type.
                        mPresenter.getNetData("search");
                    }
                }).show();
        }
    }

    @Override
    protected LeaderClassPresenter createPresenter() {
        return new LeaderClassPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.leader_fragment_class;
    }

    @Override
    protected void initViews() {
        rvOuter = (XRecyclerView) findView(R.id.rv_outer);
        // Apart from the list, these views are looked up in the host activity rather than in this
        // fragment's layout, so the activity's layout must contain these ids.
        tvTitleName = getActivity().findViewById(R.id.tv_titlename);
        tvBack = getActivity().findViewById(R.id.tv_back);
        ivSearch = getActivity().findViewById(R.id.iv_search);
        ivChose = getActivity().findViewById(R.id.iv_chose);
        cvSearchView = getActivity().findViewById(R.id.cv_search_view);
        editText = getActivity().findViewById(R.id.et_text);
        tvSearch = getActivity().findViewById(R.id.tv_search);
        tvTitleName.setText("班级详情");
        tvBack.setText("");
    }

    @Override
    protected void initData() {
        if (mdata == null) {
            mdata = new ArrayList<OuterClassBean>();
        }
        // The "outer" adapter renders one item per year section, and those sections come from
        // mdata.
        adapter = new LeaderClassAdapter(getActivity(), R.layout.item_leader_class_outer, "outer"); // 外部整体的适配器
        // Load-more is off because the whole list comes from one request, so onLoadMore below only
        // completes at once.
        rvOuter.setLoadingMoreEnabled(false);
        rvOuter.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOuter.setAdapter(adapter);
        mPresenter.getNetData("get");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivChose.setOnClickListener(this);

        rvOuter.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads in "get" mode without resetting name or type.
                mPresenter.getNetData("get");
            }

            @Override
            public void onLoadMore() {
                rvOuter.loadMoreComplete();
            }
        });
        adapter.setListener(new LeaderClassAdapter.ItemOnclickListener() {
            @Override
            public void OnClickListener(HistoryClassDetailsBean bean) {
                Intent intent = new Intent(getContext(), HistoryClassDetailsVesselActivity.class);
                // Start and end dates arrive as yyyy-MM-dd and are shown with slashes, joined into
                // one "培训日期:start-end" string.
                String startTime = TimeUtil.dateConver(bean.getStartDate(),"yyyy-MM-dd","yyyy/MM/dd");
                String endTime = TimeUtil.dateConver(bean.getEndDate(),"yyyy-MM-dd","yyyy/MM/dd");
                intent.putExtra("clazzId", bean.getId());
                intent.putExtra("time", "培训日期:" +startTime + "-" + endTime);
                String myType = "";
                // Turns the type code back into the label used in the action sheet. A code outside
                // "1" to "7" leaves the label empty, so the extra reads just "班级类型:".
                switch (bean.getType()) {
                    case "1":
                        myType = "中青班";
                        break;
                    case "2":
                        myType = "少数民族班";
                        break;
                    case "3":
                        myType = "妇女干部班";
                        break;
                    case "4":
                        myType = "党外干部班";
                        break;
                    case "5":
                        myType = "处级班";
                        break;
                    case "6":
                        myType = "科级班";
                        break;
                    case "7":
                        myType = "其他班";
                        break;
                }
                intent.putExtra("type", "班级类型:" + myType);
                intent.putExtra("name", bean.getName());
                startActivity(intent);
            }
        });
        // Subscribed under the "leader" tag with this fragment as subscriber. Each event clears
        // the search box and both filters, then reloads in "get" mode.
        RxBus.getDefault().subscribe(this, "leader", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String eventTag) {
                 name = "";
                editText.setText("");
                 type = ""; // 筛选类型
                mPresenter.getNetData("get");
                android.util.Log.e("eventTag", eventTag);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Stops both the load-more and the pull-to-refresh indicators, whichever one started the
        // request.
        rvOuter.loadMoreComplete();
        rvOuter.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<HistoryClassDetailsBean> data) {
        // createMData reads the first row, so it runs only on a non-empty result. An empty result
        // just clears the sections before the adapter is notified.
        if (data.size() > 0) {
            createMData(data);
            adapter.setNoticeData(mdata);
        }else{
            mdata.clear();
        }
        rvOuter.refreshComplete();
        adapter.notifyDataSetChanged();
    }

    /**
     * Splits data into sections wherever the first four characters of the start date, the year in
     * yyyy-MM-dd, change from the previous row. Only adjacent rows merge, so the server's order
     * decides the sections: years X, X, Y give two sections (two rows, then one row), while X, Y,
     * X give three. mdata is cleared first, and the last open section is added after the loop.
     */
    void createMData(List<HistoryClassDetailsBean> data) {
        mdata.clear();
        OuterClassBean outerClassBean = new OuterClassBean();
        String time = data.get(0).getStartDate().substring(0, 4);
        for (HistoryClassDetailsBean bean : data) {
            if (time.equals(bean.getStartDate().substring(0, 4))) {
                outerClassBean.getList().add(bean);
            } else {
                outerClassBean.setTime(time);
                mdata.add(outerClassBean);
                time = bean.getStartDate().substring(0, 4);
                outerClassBean = new OuterClassBean();
                outerClassBean.setList(new ArrayList<>());
                outerClassBean.getList().add(bean);
            }
        }
        outerClassBean.setTime(time);
        mdata.add(outerClassBean);
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getType() {
        return type;
    }
}
