/*
 * Shows the details of one schedule entry. initData reads the entry's id, name, start and end
 * dates and content from the launching Intent, fills the header labels and asks the presenter for
 * the detail list. The presenter gets the id back through getunitId and delivers the rows to
 * ScheDuleListDetailsData2View, which stops both list indicators and hands the list to the
 * adapter. Pull-to-refresh repeats the same request, and a failed token check sends the user to
 * LoginActivity.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XrvScheduleListDetailsAdapter;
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

public class ScheduleListDetailsActivity extends BaseMvpActivity<ClazzScheDulePresenter> implements ClazzScheDuleContract.IView {

    private ImageView im_close2;
    private TextView tv_titlename, include_schedule_subject, include_schedule__time;
    private XRecyclerView xrv_listdetails;
    private List<ScheDuleListDetailsBean> mlist;
    /**
     * Set from the "id" extra in initData and returned by getunitId, so it is only filled once
     * initData has run; it stays null if the extra is absent.
     */
    private String unitId;

    private XrvScheduleListDetailsAdapter adapter;

    @Override
    protected ClazzScheDulePresenter createPresenter() {
        return new ClazzScheDulePresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.schedule_listdetails;
    }

    @Override
    protected void initViews() {
        // The title text and close icon live inside an included layout, so they are looked up on
        // that included view rather than on the activity root.
        View view = findView(R.id.include_schedule_listDetails);
        tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        tv_titlename.setText("列表详情");
        im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        tv_titlename.setVisibility(View.VISIBLE);
        im_close2.setVisibility(View.VISIBLE);

        include_schedule_subject = (TextView) findView(R.id.include_schedule_subject);
        include_schedule__time = (TextView) findView(R.id.include_schedule__time);
        xrv_listdetails = (XRecyclerView) findView(R.id.xrv_listdetails);

    }

    @Override
    protected void init() {
        // Starts as an empty list only when nothing is set yet; the callback later replaces the
        // reference outright.
        if(mlist == null){
            mlist = new ArrayList<>();
        }
        //RecyclerView
        LinearLayoutManager lm = new LinearLayoutManager(this);
        xrv_listdetails.setLayoutManager(lm);
        // The adapter starts with no rows; it is filled only when the presenter calls
        // ScheDuleListDetailsData2View. This needs the list view that initViews has already looked
        // up.
        adapter = new XrvScheduleListDetailsAdapter(this);
        xrv_listdetails.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        unitId = intent.getStringExtra("id");
        String name = intent.getStringExtra("name");
        String startDate = intent.getStringExtra("startDate");
        String endDate = intent.getStringExtra("endDate");
        // Any of these extras may be null when the caller omits it; the lines below guard the
        // subject and time labels against that.
        String content = intent.getStringExtra("content");


        // 【名称】内容
        include_schedule_subject.setText(name == null ? "" : "【" + name + "】" + (content == null ? "" : content));
        // String concatenation turns a null date into the text "null", so both dates missing would
        // read "null - null"; that case is blanked on the next lines. For example, "09:00" and
        // "10:00" read "09:00 - 10:00".
        include_schedule__time.setText(startDate + " - " + endDate);
        if (startDate == null && endDate == null) {
            include_schedule__time.setText("");
        }

        // The activity name is passed as the argument, and onRefresh repeats exactly this call.
        mPresenter.getNetData("ScheduleListDetailsActivity");


    }

    @Override
    protected void registerEvents() {
        xrv_listdetails.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData("ScheduleListDetailsActivity");
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches nothing; it only ends both indicators so the footer does not
                // keep spinning.
                xrv_listdetails.refreshComplete();
                xrv_listdetails.loadMoreComplete();
            }
        });
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getunitId() {
        return unitId;
    }

    @Override
    public String getclazzId() {
        // This screen has no class id to supply, so the presenter gets null here.
        return null;
    }

    @Override
    public void ScheduleListData2View(List<ScheDuleListBean> data) {

    }

    @Override
    public void ScheDuleListDetailsData2View(List<ScheDuleListDetailsBean> data) {

            // Both indicators are stopped first so the header and footer settle whether the call
            // came from a refresh or the first load.
            xrv_listdetails.refreshComplete();
            xrv_listdetails.loadMoreComplete();
            // The incoming list replaces the field by reference rather than being appended, so
            // each response shows only its own rows.
            mlist = data;
            adapter.setData(mlist);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Ends both indicators, covering whichever of refresh or load-more is running.
        xrv_listdetails.refreshComplete();
        xrv_listdetails.loadMoreComplete();
    }

    @Override
    public void noData2Show() {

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
        // After the toast the login screen is opened and this activity is finished, so it is
        // removed from the back stack.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
