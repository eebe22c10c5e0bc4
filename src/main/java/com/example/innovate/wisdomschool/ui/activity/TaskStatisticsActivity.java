/*
 * Shows one homework assignment to a teacher: the details passed in the launching Intent, a
 * pull-to-refresh list of submissions and a row of statistics, with a button to remind students.
 * initData fills the text, sets the remind button from the deadline and sends the default request
 * (a null key). data2View then loads the list and asks for "statisticalSchoolwork", whose reply
 * reaches TaskStatisticsData2View. That method sets isNoRemind, which onClick reads to choose
 * between a toast and a "remindHK" request, answered in remindHK. The presenter reads the
 * assignment id, class id and name through the three getters at the end.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_TaskStatisticsAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.TaskDetailsBean;
import com.example.innovate.wisdomschool.bean.TaskStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_SubmitTaskContract;
import com.example.innovate.wisdomschool.mvp.presenter.Teacher_SubmitTaskPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.example.innovate.wisdomschool.utils.TimeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskStatisticsActivity extends BaseMvpActivity<Teacher_SubmitTaskPresenter> implements
        Teacher_SubmitTaskContract.IView, View.OnClickListener {

    private XRecyclerView xrv_task_details;
    private Xrv_TaskStatisticsAdapter adapter;

    private List<Teacher_SubmitTaskBean> submitList;

    /**
     * tv_num and tv_currentNum first show the Intent's counts. TaskStatisticsData2View later
     * rewrites only tv_num; tv_a, tv_b, tv_d and tv_f are filled only by the statistics reply.
     */
    private TextView tv_titlename, set, tv_requirement, tv_taskDetails, tv_deadline, tv_num, tv_currentNum,
            tv_a, tv_b, tv_d, tv_f;
    private ImageView im_close2;
    private Button bt_remind_statistics;

    private String id, schoolWorkName, deadline, filePath, number, currentNum;
    private List<TaskDetailsBean> mlist;
    private List<TaskStatisticsBean> mTaskStatisticsList;

    /**
     * Starts false, so a click before the statistics arrive still sends a remind request.
     */
    private boolean isNoRemind;


    @Override
    protected Teacher_SubmitTaskPresenter createPresenter() {
        return new Teacher_SubmitTaskPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_task_statistics;
    }

    @Override
    protected void initViews() {
        View mview = findView(R.id.task_statistics_inclus);

        tv_titlename = (TextView) mview.findViewById(R.id.tv_titlename);
        im_close2 = (ImageView) mview.findViewById(R.id.im_close2);
        set = (TextView) mview.findViewById(R.id.set);
        tv_taskDetails = (TextView) findView(R.id.tv_taskstatistics);
        tv_requirement = (TextView) findView(R.id.tv_requirement);
        tv_deadline = (TextView) findView(R.id.tv_Deadline);
        tv_num = (TextView) findView(R.id.tv_Num);
        tv_currentNum = (TextView) findView(R.id.tv_currentNum);
        tv_a = (TextView) findView(R.id.tv_a);
        tv_b = (TextView) findView(R.id.tv_b);
        tv_d = (TextView) findView(R.id.tv_d);
        tv_f = (TextView) findView(R.id.tv_f);

        xrv_task_details = (XRecyclerView) findView(R.id.xrv_task_tv_taskstatistics);
        bt_remind_statistics = (Button) findView(R.id.bt_remind_statistics);

        tv_titlename.setText("作业详情");
        set.setText("附件查看");
        tv_titlename.setVisibility(View.VISIBLE);
        im_close2.setVisibility(View.VISIBLE);
        set.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        String teacherClazz_code = Constant.teacherClazz_Code;
        // Only class code "1" shows the button here, but initData also sets its visibility in both
        // branches of the deadline check.
        if (teacherClazz_code != null && "1".equals(teacherClazz_code)) {
            bt_remind_statistics.setVisibility(View.VISIBLE);
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        if (submitList == null) {
            submitList = new ArrayList<>();
        }

        adapter = new Xrv_TaskStatisticsAdapter(this);
        xrv_task_details.setLayoutManager(new LinearLayoutManager(this));
        xrv_task_details.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing key, and the concatenations below then show
        // the text "null".
        id = getIntent().getStringExtra("id");
        schoolWorkName = getIntent().getStringExtra("name");
        String summary = getIntent().getStringExtra("summary");
        deadline = getIntent().getStringExtra("deadline");
        filePath = getIntent().getStringExtra("filePath");
        number = getIntent().getStringExtra("num");
        currentNum = getIntent().getStringExtra("currentNum");

        tv_taskDetails.setText("作业名称: " + schoolWorkName);
        tv_requirement.setText("作业要求: " + summary);
        tv_deadline.setText("作业截止时间: " + deadline);
        tv_num.setText("" + number);
        tv_currentNum.setText("" + currentNum);

        // Hide the remind button once the deadline has passed
        String currentTime = TimeUtil.dateToStamp(TimeUtil.getCurrentTime_Today(), "yyyy-MM-dd");
        // Both strings go through dateToStamp with the same pattern, and Long.valueOf throws
        // NumberFormatException if either result is not a number.
        String deadlineTiem = TimeUtil.dateToStamp(deadline, "yyyy-MM-dd");
        Long currentTimeLong = Long.valueOf(currentTime);
        Long deadlineTiemLong = Long.valueOf(deadlineTiem);
        // The test is strict, so equal stamps keep the button visible.
        if (currentTimeLong > deadlineTiemLong) {
            bt_remind_statistics.setVisibility(View.INVISIBLE);
        } else {
            bt_remind_statistics.setVisibility(View.VISIBLE);
        }

        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        bt_remind_statistics.setOnClickListener(this);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a path the click only shows a toast and opens no preview.
                if(filePath!=null) {
                    File file = new File(filePath);
                    String filename = file.getName();
                    // The extension keeps its dot, e.g. "/x/a.pdf" gives ".pdf", and a name with
                    // no dot gives "". That value is what goes out as "mimeType".
                    int dot = filename.lastIndexOf(".");
                    String extensionName = dot >= 0 ? filename.substring(dot) : "";
                    // Logs the extension under an empty tag.
                    Log.e("", extensionName + "");

                    Intent intent = new Intent(TaskStatisticsActivity.this, TeacherPreviewActivity.class);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("mimeType", extensionName);
                    startActivity(intent);
                }else{
                    T.ss("数据为空！");
                }
            }
        });
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only a pull-to-refresh reloads, by sending the null request again. Load-more ends at
        // once, so the list has no paging.
        xrv_task_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                xrv_task_details.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the remind button is registered with this listener.
        switch (v.getId()) {
            case R.id.bt_remind_statistics:
                if (isNoRemind) {
                    T.ss("全部学员已提交");
                } else {
                    mPresenter.getNetData("remindHK");
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Also stops the list's refresh animation, so every reply handler calls this whether or not a
     * dialog is showing.
     */
    @Override
    public void cancelLoading() {
        dismissLoadingDialog();
        xrv_task_details.refreshComplete();
    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<Teacher_SubmitTaskBean> data) {
        // Replaces the list rather than appending to it, so a refresh shows only the latest reply.
        submitList = data;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        cancelLoading();
        // asked once the list is here: the model's parameter map is shared by its requests
        mPresenter.getNetData("statisticalSchoolwork");
    }

    @Override
    public void networkException() {
        // Shows the failure, then clears the loading state.
        T.ss(getString(R.string.error_fail));
        cancelLoading();
    }

    /**
     * Uses only the first element, so an empty list throws IndexOutOfBoundsException. The local
     * currentNum hides the field read from the Intent.
     */
    @Override
    public void TaskStatisticsData2View(List<TaskStatisticsBean> data) {
        mTaskStatisticsList = data;
        TaskStatisticsBean mbean = data.get(0);
        String num = mbean.getNum();
        String currentNum = mbean.getCurrentNum();
        String a = mbean.getA();
        String b = mbean.getB();
        String d = mbean.getD();
        String f = mbean.getF();

        tv_num.setText("" + num);
        tv_a.setText("" + a);
        tv_b.setText("" + b);
        tv_d.setText("" + d);
        tv_f.setText("" + f);
        cancelLoading();

        // Compares the strings exactly: "30" and "30" sets isNoRemind and gives the button the
        // button_border2 background, while "30" and "28" or a null count clears it.
        if (num != null && currentNum != null && num.equals(currentNum)) {
            isNoRemind = true;
            bt_remind_statistics.setBackground(getResources().getDrawable(R.drawable.button_border2));
        } else {
            isNoRemind = false;
        }
    }


    /**
     * Only ends the refresh animation. Unlike networkException, it shows no message and leaves any
     * loading dialog open.
     */
    @Override
    public void onFailed(String reason) {
        xrv_task_details.refreshComplete();
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getschoolWorkId() {//作业id
        return id;
    }

    @Override
    public String getClassid() {//班级id
        // Comes from the shared Constant field, not from the Intent.
        return Constant.Class_ID;
    }

    @Override
    public String getschoolWorkName() {//作业题目
        return schoolWorkName;
    }

    @Override
    public void remindHK(Boolean data) {
        cancelLoading();
        // Unboxing the Boolean means a null reply throws NullPointerException.
        if (data) {
            T.ss("提醒成功");
        } else {
            T.ss("提醒失败");
        }
    }
}
