/*
 * Screen that shows a teaching-quality assessment. It reads the lesson and mode from the launching
 * Intent and asks the presenter for a summary. It fills one of two score layouts from that
 * summary, then requests a detail list that fills a pull-to-refresh XRecyclerView. The presenter
 * reads its request parameters back through the getters for lesson id, page, rows and type, so
 * those fields must be set before getNetData runs. The type extra "2" switches the title, the id
 * sent to the server, the visible layout and the adapter's mode. A rejected token sends the user
 * to LoginActivity and closes this screen.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XRv_StartAttendance_DetailsAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsBean;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsSDBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AssessmentDetailsContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_AssessmentDetailsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AssessmentDetailsActivity extends BaseMvpActivity<Teacher_AssessmentDetailsPresenter>implements Teacher_AssessmentDetailsContract.IView{

    private TextView tv_title;
    private TextView tv_teacher;
    private TextView tv_titlename;
    private TextView tv_assessment_time;
    private TextView tv_assessment_number;
    private XRecyclerView xrv_assessment_details;
    private List<Teacher_AssessmentDetailsSDBean> mlist;
    private XRv_StartAttendance_DetailsAdapter attendanceAdapter;
    /**
     * Row count sent to the server. It starts at 10, grows by 10 on each load-more and goes back
     * to 10 on refresh.
     */
    private int rows=10;
    /**
     * Lesson id from the Intent; getlessonId does not send it when type is "2".
     */
    private String lessonId;
    private ImageView im_close2;

    private TextView tv_details_item1;
    private TextView tv_details_item2;
    private TextView tv_details_item3;
    private TextView tv_details_item4;
    private TextView tv_details_item5;
    private TextView tv_details_item6;
    private TextView tv_details_item7;
    private TextView tv_details_num;
    private LinearLayout ll_not_finished;
    private LinearLayout ll_end;
    private RelativeLayout rv_content_end;
    private TextView tv_end_item1;
    private TextView tv_end_item2;
    private TextView tv_end_item3;
    private TextView tv_end_item4;
    private TextView tv_end_item5;
    private TextView tv_end_item6;
    private TextView tv_end_item7;
    private TextView tv_end_item8;
    private TextView tv_end_item9;
    private TextView tv_end_item10;
    private TextView tv_end_clazzNum;
    private Teacher_AssessmentDetailsBean mdatas;
    /**
     * Mode from the "type" extra. Only the value "2" is tested, so any other value, null included,
     * takes the ordinary assessment path.
     */
    private String type;

    @Override
    protected Teacher_AssessmentDetailsPresenter createPresenter() {
        return new Teacher_AssessmentDetailsPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_assessment_details;
    }

    @Override
    protected void initViews() {
        View v = findView(R.id.attendance_title);
        tv_titlename = (TextView) v.findViewById(R.id.tv_titlename);
        im_close2 = (ImageView) v.findViewById(R.id.im_close2);
        im_close2.setVisibility(View.VISIBLE);
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_title = findView(R.id.tv_title);
        tv_teacher = findView(R.id.tv_teacher);
        tv_assessment_time = findView(R.id.tv_assessment_time);
        tv_assessment_number = findView(R.id.tv_assessment_number);
        rv_content_end = findView(R.id.rv_content_End);
        xrv_assessment_details = findView(R.id.xrv_assessment_details);

        tv_details_item1 = findView(R.id.tv_details_item1);
        tv_details_item2 = findView(R.id.tv_details_item2);
        tv_details_item3 = findView(R.id.tv_details_item3);
        tv_details_item4 = findView(R.id.tv_details_item4);
        tv_details_item5 = findView(R.id.tv_details_item5);
        tv_details_item6 = findView(R.id.tv_details_item6);
        tv_details_item7 = findView(R.id.tv_details_item7);
        tv_details_num = findView(R.id.tv_details_num);

        ll_not_finished = findView(R.id.ll_not_finished);
        ll_end = findView(R.id.ll_End);

        tv_end_item1 = findView(R.id.tv_End_item1);
        tv_end_item2 = findView(R.id.tv_End_item2);
        tv_end_item3 = findView(R.id.tv_End_item3);
        tv_end_item4 = findView(R.id.tv_End_item4);
        tv_end_item5 = findView(R.id.tv_End_item5);
        tv_end_item6 = findView(R.id.tv_End_item6);
        tv_end_item7 = findView(R.id.tv_End_item7);
        tv_end_item8 = findView(R.id.tv_End_item8);
        tv_end_item9 = findView(R.id.tv_End_item9);
        tv_end_item10 = findView(R.id.tv_End_item10);

        tv_end_clazzNum = findView(R.id.tv_End_ClazzNum);


    }

    @Override
    protected void init() {
        // The layout manager and adapter are set once here; later responses only replace the
        // adapter's data.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        xrv_assessment_details.setLayoutManager(lm);
        attendanceAdapter = new XRv_StartAttendance_DetailsAdapter(this,getSupportFragmentManager());
        xrv_assessment_details.setAdapter(attendanceAdapter);
    }

    @Override
    protected void initData() {
        // The list is created only if absent, and data2ViewDetailsSD later replaces the reference
        // with the list it receives.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        lessonId = getIntent().getStringExtra("lessonId");
        getIntent().getStringExtra("teacherName");
        String name = getIntent().getStringExtra("name");
        getIntent().getStringExtra("startDate");
        type = getIntent().getStringExtra("type");

        if ("2".equals(type)){
            tv_titlename.setText("干部教学培训质量评估");
        }else {
            tv_titlename.setText("评估详情");
        }
        tv_title.setText("教学内容: "+name);
        // This first request carries a null tag. data2View issues the follow-up request with the
        // "AssessmentDetails" tag once the summary arrives.
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        xrv_assessment_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to 10 rows and repeats the untagged request. When its summary
                // arrives, data2View chains the detail request again.
                rows = 10;
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Load-more does not advance the page, because getpage stays "1"; it only asks for
                // 10 more rows. For example, after two load-mores it requests 30 rows of page 1,
                // so the whole list is fetched again.
                rows = rows + 10;
                mPresenter.getNetData(null);
                // The load-more indicator is cleared as soon as the request is issued, without
                // waiting for the response.
                xrv_assessment_details.loadMoreComplete();
            }
        });
    }

    @Override
    public String getlessonId() {
        // For type "2" the id comes from Constant.Class_ID instead of the Intent.
        if ("2".equals(type)){
            return Constant.Class_ID;
        }else {
            return lessonId;
        }
    }

    @Override
    public String getpage() {
        return "1";
    }

    @Override
    public String getrows() {
        return rows + "";
    }

    @Override
    public String getype() {
        return type;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Ends the pull-to-refresh animation. data2ViewDetailsSD also calls this once the list is
        // shown.
        xrv_assessment_details.refreshComplete();
    }

    @Override
    public void networkException() {

    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void onFailed(String reason) {

    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        // finish() removes this screen from the back stack, so Back from the login screen does not
        // return here.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void data2View(Teacher_AssessmentDetailsBean data) {
        mdatas = data;
        // Type "2" shows the ten-item layout and hides rv_content_end and the teacher and date
        // lines. The participant count still goes into tv_assessment_number, which both modes
        // share.
        if ("2".equals(type)){
            ll_not_finished.setVisibility(View.GONE);
            ll_end.setVisibility(View.VISIBLE);
            rv_content_end.setVisibility(View.GONE);
            String numStudent = data.getNumStudent();
            tv_assessment_number.setText("评估人数: "+numStudent);
            String item1 = data.getItem1();
            String item2 = data.getItem2();
            String item3 = data.getItem3();
            String item4 = data.getItem4();
            String item5 = data.getItem5();
            String item6 = data.getItem6();
            String item7 = data.getItem7();
            String item8 = data.getItem8();
            String item9 = data.getItem9();
            String item10 = data.getItem10();
            String score = data.getScore();
            tv_end_item1.setText(""+item1+"");
            tv_end_item2.setText(""+item2+"");
            tv_end_item3.setText(""+item3+"");
            tv_end_item4.setText(""+item4+"");
            tv_end_item5.setText(""+item5+"");
            tv_end_item6.setText(""+item6+"");
            tv_end_item7.setText(""+item7+"");
            tv_end_item8.setText(""+item8+"");
            tv_end_item9.setText(""+item9+"");
            tv_end_item10.setText(""+item10+"");
            tv_end_clazzNum.setText(""+score+"");
        }else {
            // Any other type shows the seven-item layout with teacher, date and participant count.
            ll_not_finished.setVisibility(View.VISIBLE);
            ll_end.setVisibility(View.GONE);
            String teacherName = data.getTeacherName();
            String startDate = data.getStartDate();
            String numStudent = data.getNumStudent();
            tv_teacher.setText("主讲教师: "+teacherName+"");
            tv_assessment_time.setText("评估时间: "+startDate);
            tv_assessment_number.setText("评估人数: "+numStudent);

            String item1 = data.getItem1();
            String item2 = data.getItem2();
            String item3 = data.getItem3();
            String item4 = data.getItem4();
            String item5 = data.getItem5();
            String item6 = data.getItem6();
            String item7 = data.getItem7();
            String score = data.getScore();

            tv_details_item1.setText(""+item1+"");
            tv_details_item2.setText(""+item2+"");
            tv_details_item3.setText(""+item3+"");
            tv_details_item4.setText(""+item4+"");
            tv_details_item5.setText(""+item5+"");
            tv_details_item6.setText(""+item6+"");
            tv_details_item7.setText(""+item7+"");
            tv_details_num.setText(""+score+"");
        }
        // Every summary response is followed by the tagged detail request. The tag is what
        // separates this call from the untagged one in initData and the refresh handler.
        mPresenter.getNetData("AssessmentDetails");
    }

    @Override
    public void data2ViewDetailsSD(List<Teacher_AssessmentDetailsSDBean> data) {
        mlist = data;
        // The type is handed to the adapter together with the rows. Because the whole dataset is
        // replaced, notifyDataSetChanged then redraws the entire list.
        attendanceAdapter.setData(data,type);
        attendanceAdapter.notifyDataSetChanged();
        // Stops the refresh spinner once the detail list has been bound.
        cancelLoading();
    }


}
