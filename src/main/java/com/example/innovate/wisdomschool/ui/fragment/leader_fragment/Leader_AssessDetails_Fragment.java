/*
 * Shows the assessment details for one lesson. initData reads the lesson id, title, teacher and
 * date from the host activity's intent, fills the header and asks the presenter for the assessment
 * summary. When data2View receives that summary, it fills the seven item fields and the score,
 * then asks for the assessed-student list with the key "AssessmentDetails". That list arrives in
 * data2ViewDetailsSD, which fills the list and the head count. The IView getters give the lesson
 * id and fixed paging values, and pull-to-refresh starts the same two-step chain again.
 */
package com.example.innovate.wisdomschool.ui.fragment.leader_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.XRv_StartAttendance_DetailsAdapter;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsBean;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsSDBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AssessmentDetailsContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_AssessmentDetailsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Leader_AssessDetails_Fragment extends BaseMvpFragment<Teacher_AssessmentDetailsPresenter> implements Teacher_AssessmentDetailsContract.IView {
    private TextView tv_title;
    private TextView tv_teacher;
    private TextView tv_assessment_time;
    private TextView tv_assessment_number;
    private TextView tv_details_item1;
    private TextView tv_details_item2;
    private TextView tv_details_item3;
    private TextView tv_details_item4;
    private TextView tv_details_item5;
    private TextView tv_details_item6;
    private TextView tv_details_item7;
    private TextView tv_details_num;
    private XRecyclerView xrv_assessment_details;
    private XRv_StartAttendance_DetailsAdapter attendanceAdapter;
    private List<String> mlist;
    /**
     * Set from the "lessonId" intent extra in initData and returned by getlessonId; it is null
     * before initData runs or when the extra is missing.
     */
    private String lessonId;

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
        // Hides the layout's title bar view; the rest of the layout is used as it is.
        findView(R.id.attendance_title).setVisibility(View.GONE);
        xrv_assessment_details = (XRecyclerView) findView(R.id.xrv_assessment_details);
        tv_title = (TextView) findView(R.id.tv_title);
        tv_teacher = (TextView) findView(R.id.tv_teacher);
        tv_assessment_time = (TextView) findView(R.id.tv_assessment_time);
        tv_assessment_number = (TextView) findView(R.id.tv_assessment_number);
        tv_details_item1 = (TextView) findView(R.id.tv_details_item1);
        tv_details_item2 = (TextView) findView(R.id.tv_details_item2);
        tv_details_item3 = (TextView) findView(R.id.tv_details_item3);
        tv_details_item4 = (TextView) findView(R.id.tv_details_item4);
        tv_details_item5 = (TextView) findView(R.id.tv_details_item5);
        tv_details_item6 = (TextView) findView(R.id.tv_details_item6);
        tv_details_item7 = (TextView) findView(R.id.tv_details_item7);
        tv_details_num = (TextView) findView(R.id.tv_details_num);
    }

    @Override
    protected void init() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        xrv_assessment_details.setLayoutManager(lm);
        // The adapter starts empty and gets its rows only in data2ViewDetailsSD, each time with
        // the mode string "1".
        attendanceAdapter = new XRv_StartAttendance_DetailsAdapter(getActivity(), getFragmentManager());
        xrv_assessment_details.setAdapter(attendanceAdapter);
    }

    @Override
    protected void initData() {
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        // getActivity() must be non-null here, so this runs only while the fragment is attached;
        // an absent extra comes back as null.
        lessonId = getActivity().getIntent().getStringExtra("lessonId");
        String titlename = getActivity().getIntent().getStringExtra("name");
        String clazzId = getActivity().getIntent().getStringExtra("clazzId");
        String startDate = getActivity().getIntent().getStringExtra("startDate");
        String time = getActivity().getIntent().getStringExtra("time");
        String teacherName = getActivity().getIntent().getStringExtra("teacherName");
        String ContentNum = getActivity().getIntent().getStringExtra("ContentNum");
        // String concatenation turns a null extra into the text "null", for example "主讲教师: null".
        tv_title.setText("教学内容: " + titlename);
        tv_teacher.setText("主讲教师: " + teacherName);
        tv_assessment_time.setText("评估时间: " + startDate);
        //获取评估信息
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        // On refresh the whole chain runs again: summary first, then the student list. Load-more
        // only closes its indicator, because a single request already asks for up to 1000 rows.
        xrv_assessment_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                xrv_assessment_details.loadMoreComplete();
            }
        });
    }

    @Override
    public String getlessonId() {
        return lessonId;
    }

    @Override
    public String getpage() {
        // Page "1" together with rows "1000" means the data comes as one page of at most 1000
        // rows, so there is no further paging.
        return "1";
    }

    @Override
    public String getrows() {
        return "1000";
    }

    @Override
    public String getype() {
        return "1";
    }

    /**
     * 评估学生信息
     *
     * @param data
     */
    @Override
    public void data2ViewDetailsSD(List<Teacher_AssessmentDetailsSDBean> data) {
        //评估学生数据
        attendanceAdapter.setData(data, "1");
        // data must be non-null, since data.size() below would throw; an empty list clears the
        // rows and shows "评估人数: 0".
        attendanceAdapter.notifyDataSetChanged();
        //评估人数
        int size = data.size();
        // The count shown is the number of rows received, not a separate server total.
        tv_assessment_number.setText("评估人数: " + size);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Ends both the load-more and the refresh indicators, whichever one is active.
     */
    @Override
    public void cancelLoading() {
        //上拉加载完毕
        xrv_assessment_details.loadMoreComplete();
        //下拉刷新完毕
        xrv_assessment_details.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    /**
     * 评估信息
     *
     * @param data
     */
    @Override
    public void data2View(Teacher_AssessmentDetailsBean data) {
        // The indicators stop as soon as the summary arrives. The student list is requested only
        // at the end of this method, so it loads only after a summary has been delivered.
        xrv_assessment_details.loadMoreComplete();
        xrv_assessment_details.refreshComplete();
        String item1 = data.getItem1();
        String item2 = data.getItem2();
        String item3 = data.getItem3();
        String item4 = data.getItem4();
        String item5 = data.getItem5();
        String item6 = data.getItem6();
        String item7 = data.getItem7();
        String score = data.getScore();
        // Appending "" turns a null item into the text "null" instead of passing null to setText.
        tv_details_item1.setText(item1 + "");
        tv_details_item2.setText(item2 + "");
        tv_details_item3.setText(item3 + "");
        tv_details_item4.setText(item4 + "");
        tv_details_item5.setText(item5 + "");
        tv_details_item6.setText(item6 + "");
        tv_details_item7.setText(item7 + "");
        // When score is null the field keeps its earlier text, for example the score from a
        // previous refresh.
        if (score != null) {
            tv_details_num.setText(score + "");
        }
        //评估学生信息
        mPresenter.getNetData("AssessmentDetails");
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {

    }

    @Override
    public void checkTokenFailed() {

    }
}
