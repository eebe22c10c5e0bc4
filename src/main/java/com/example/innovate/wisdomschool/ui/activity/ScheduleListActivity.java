/*
 * Lists the research items of one class in a pull-to-refresh XRecyclerView, using
 * ClazzScheDulePresenter. The class id, name and date range come from the launching intent.
 * initData issues the first request, pulling to refresh repeats it, and the presenter reads the
 * class through getclazzId. Results arrive in ScheduleListData2View, which replaces the adapter's
 * whole list. Tapping a row opens ScheduleListDetailsActivity with that item's fields, and the
 * title bar's extra button opens the class's assignments. A token failure sends the user to
 * LoginActivity.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XrvScheduleListAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.ClazzScheDuleBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListDetailsBean;
import com.example.innovate.wisdomschool.mvp.contract.ClazzScheDuleContract;
import com.example.innovate.wisdomschool.mvp.presenter.ClazzScheDulePresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListActivity extends BaseMvpActivity<ClazzScheDulePresenter> implements ClazzScheDuleContract.IView, XrvScheduleListAdapter.scheduleListOnclickListener {

    /**
     * 内容
     */
    private TextView tv_scheduleList_subject, tv_scheduleList_time;
    /**
     * 内容的列表
     */
    private XRecyclerView xrv_schedule_list;
    /************************************************************************/
    private XrvScheduleListAdapter adapter;
    //标题栏的tv标题和查看作业按钮
    private TextView tv_titlename, set;
    //标题栏的右上角的close按钮
    private ImageView im_close2;

    /**
     * Starts as an empty list in init. ScheduleListData2View later swaps in the presenter's list
     * rather than filling this one.
     */
    private List<ScheDuleListBean> mlist;
    /***********************************************************/
    //班级id
    private String clazzId;


    @Override
    protected ClazzScheDulePresenter createPresenter() {
        return new ClazzScheDulePresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_schedule_list;
    }

    @Override
    protected void initViews() {
        View titleView = findView(R.id.include_schedule_list);
        tv_titlename = (TextView) titleView.findViewById(R.id.tv_titlename);
        set = (TextView) titleView.findViewById(R.id.set);
        tv_titlename.setText("科研列表");
        set.setText("查看作业");
        im_close2 = (ImageView) titleView.findViewById(R.id.im_close2);
        tv_titlename.setVisibility(View.VISIBLE);
        im_close2.setVisibility(View.VISIBLE);
        // The assignments button is hidden only when Constant.student_Code is exactly "1". A null
        // value or any other value shows it.
        String student_code = Constant.student_Code;
        if (student_code != null && "1".equals(student_code)) {
            set.setVisibility(View.GONE);
        } else {
            set.setVisibility(View.VISIBLE);
        }
        /*************************************************************************/
        tv_scheduleList_subject = (TextView) findView(R.id.tv_scheduleList_subject);
        tv_scheduleList_time = (TextView) findView(R.id.tv_scheduleList_time);
        xrv_schedule_list = (XRecyclerView) findView(R.id.xrv_schedule_list);
    }

    @Override
    protected void init() {
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        LinearLayoutManager lm = new LinearLayoutManager(this);
        xrv_schedule_list.setLayoutManager(lm);

        // The adapter starts empty and gets rows only from ScheduleListData2View.
        adapter = new XrvScheduleListAdapter(this);
        xrv_schedule_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Kept in a field because getclazzId passes it to the presenter and the assignments button
        // forwards it. It is read here as "id" but sent on as "clazzId".
        clazzId = intent.getStringExtra("id");
        String name = intent.getStringExtra("name");
        String startDate = intent.getStringExtra("startDate");
        String endDate = intent.getStringExtra("endDate");

        tv_scheduleList_subject.setText(name + "");
        // If the extras are missing, string concatenation shows "null" for the name and "null -
        // null" for the dates.
        tv_scheduleList_time.setText(startDate + " - " + endDate);

        //调用网络请求，初始化数据
        mPresenter.getNetData("ScheduleListActivity");

    }

    @Override
    protected void registerEvents() {
        // Row taps come back to OnclickListener in this activity.
        adapter.setListener(this);
        //刷新监听
        xrv_schedule_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole list with the same tag as the first load. The
                // spinner is stopped in cancelLoading and in ScheduleListData2View.
                mPresenter.getNetData("ScheduleListActivity");

            }

            @Override
            public void onLoadMore() {
                // There is no paging. Load-more fetches nothing and just ends both indicators at
                // once.
                xrv_schedule_list.refreshComplete();
                xrv_schedule_list.loadMoreComplete();
            }
        });
        /**
         * 标题栏中的
         * 关闭按钮
         * */
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 标题栏的
         * 《查看作业》按钮
         * */
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The assignments screen receives this class's id under the key "clazzId".
                Intent intent1 = new Intent(ScheduleListActivity.this, Clazz_All_AssignmentsActivity.class);
                intent1.putExtra("clazzId", clazzId);
                startActivity(intent1);
            }
        });

    }

    /**
     * 接口回调OnclickListener
     */
    @Override
    public void OnclickListener(int position, ScheDuleListBean info) {
        // The tapped item's id, name, start and end dates and content are copied into extras, so
        // the details screen opens with them already filled.
        String id = info.getId();
        String name = info.getName();
        String startDate = info.getStartDate();
        String endDate = info.getEndDate();
        String content = info.getContent();
        //跳转到科研详情页面
        Intent intent = new Intent(ScheduleListActivity.this, ScheduleListDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    @Override
    public String getunitId() {
        return null;
    }

    @Override
    public String getclazzId() {
        return clazzId;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Stops both the refresh and the load-more indicators that XRecyclerView shows.
        xrv_schedule_list.refreshComplete();
        xrv_schedule_list.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

    }

    /**
     * 科研列表数据
     */
    @Override
    public void ScheduleListData2View(List<ScheDuleListBean> data) {
        xrv_schedule_list.refreshComplete();
        xrv_schedule_list.loadMoreComplete();

        // The whole list is replaced, not appended, which matches each refresh reloading
        // everything. notifyDataSetChanged then redraws every row.
        mlist = data;
        adapter.setData(mlist);
        adapter.notifyDataSetChanged();
    }

    //科研详情数据
    @Override
    public void ScheDuleListDetailsData2View(List<ScheDuleListDetailsBean> data) {

    }

    @Override
    public void data2View(ClazzScheDuleBean data) {

    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {

    }

    @Override
    public void checkTokenFailed() {
        // Shows the message, opens the login screen, and finishes this screen so that Back does
        // not return to it.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
