/*
 * Shows a homework task's details from intent extras and lists its submissions, loaded through
 * TaskDetailsPresenter for the task id returned by getId. The list is requested in initData, again
 * on every onStart, and on pull-to-refresh. data2View swaps in the new list and stops the refresh
 * spinner. The header's attachment button opens TeacherPreviewActivity for the task's own file.
 * Tapping a submission opens CorrectionTaskActivity with that submission's fields plus the task
 * attachment path. A token failure sends the user to LoginActivity and closes this screen.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Xrv_TaskDetailsAdapter;
import com.example.innovate.wisdomschool.bean.TaskDetailsBean;
import com.example.innovate.wisdomschool.mvp.contract.TaskDetailsContract;
import com.example.innovate.wisdomschool.mvp.presenter.TaskDetailsPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情界面
 */
public class TaskDetailsActivity extends BaseMvpActivity<TaskDetailsPresenter> implements TaskDetailsContract.IView {


    private ImageView im_close2;
    private TextView tv_titlename;
    private TextView tv_taskDetails;//作业名称
    private TextView tv_requirement;//作业要求
    private TextView tv_deadline;//作业时间
    private TextView tv_clazz;//作业班级
    private TextView set;//附件查看
    /**
     * Set from the intent in initData; getId returns it.
     */
    private String id;//任务id

    private XRecyclerView xrv_task_details;
    private Xrv_TaskDetailsAdapter adapter;
    private List<TaskDetailsBean> mlist;
    /**
     * The task's own attachment path; the attachment button uses it, and it is passed on as
     * annexfilePath for each submission.
     */
    private String filePath;

    @Override
    protected TaskDetailsPresenter createPresenter() {
        return new TaskDetailsPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs each time the screen becomes visible, so returning from CorrectionTaskActivity or
        // the preview reloads the list.
        mPresenter.getNetData(null);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected void initViews() {
        // The title bar views live inside an included layout, so they are looked up through it
        // rather than through the activity root.
        View view = findView(R.id.task_details_inclus);
        tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        set = (TextView) view.findViewById(R.id.set);
        xrv_task_details = (XRecyclerView) findView(R.id.xrv_task_Details);
        tv_clazz = (TextView) findView(R.id.tv_clazz);
        tv_taskDetails = (TextView) findView(R.id.tv_taskDetails);
        tv_requirement = (TextView) findView(R.id.tv_Requirement);
        tv_deadline = (TextView) findView(R.id.tv_Deadline);

        tv_titlename.setText("作业详情");
        set.setText("附件查看");
        tv_titlename.setVisibility(View.VISIBLE);
        im_close2.setVisibility(View.VISIBLE);
        set.setVisibility(View.VISIBLE);
    }

    @Override
    protected void init() {
        adapter = new Xrv_TaskDetailsAdapter(this);
        xrv_task_details.setLayoutManager(new LinearLayoutManager(this));
        xrv_task_details.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        String summary = getIntent().getStringExtra("summary");
        String deadline = getIntent().getStringExtra("deadline");
        filePath = getIntent().getStringExtra("filePath");
        String clazzName = getIntent().getStringExtra("clazzName");
        tv_taskDetails.setText("作业名称: " + name);
        tv_requirement.setText("作业要求: " + summary);
        tv_deadline.setText("截止时间: " + deadline);
        // Concatenating with "" turns a missing clazzName into the text "null" instead of passing
        // null to setText.
        tv_clazz.setText(clazzName+"");

        if (mlist == null) {
            mlist = new ArrayList<>();
        }

        // On first launch, this call and the one in onStart both request the list.
        mPresenter.getNetData(null);

    }

    @Override
    protected void registerEvents() {

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a path, the button only shows a toast and opens nothing.
                if (filePath == null || filePath.isEmpty()) {
                    T.ss("没有数据");
                    return;
                }

                File file = new File(filePath);
                String filename = file.getName();
                // Takes the extension, dot included, from the last dot in the file name. For
                // example, "/docs/plan.v2.pdf" gives ".pdf" and "notes" gives an empty string.
                int dotIndex = filename.lastIndexOf(".");
                String extensionName = dotIndex >= 0 ? filename.substring(dotIndex) : "";
                Log.e("", "" + extensionName);
                Intent intent = new Intent(TaskDetailsActivity.this, TeacherPreviewActivity.class);
                intent.putExtra("filePath", filePath);
                // The mimeType extra receives this extension, not a MIME type string.
                intent.putExtra("mimeType", extensionName);
                startActivity(intent);
            }
        });

        xrv_task_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getNetData(null);
            }

            @Override
            public void onLoadMore() {
                // Load-more only ends its indicator; no further page is requested.
                xrv_task_details.loadMoreComplete();
            }
        });
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setListener(new Xrv_TaskDetailsAdapter.OnItemTaskDetailsListener() {
            @Override
            public void setTaskDetailsListener(TaskDetailsBean itembean) {
                // This local id is the submission's id, and inside this callback it shadows the
                // task id field.
                String id = itembean.getId();
                String studentName = itembean.getStudentName();
                String fileName = itembean.getFileName();
                String itemFilePath = itembean.getFilePath();
                String score = itembean.getScore();
                String remark = itembean.getRemark();

                Intent intent = new Intent(TaskDetailsActivity.this, CorrectionTaskActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("studentName", studentName);
                intent.putExtra("fileName", fileName);
                intent.putExtra("filePath", itemFilePath);
                // The task attachment is sent along with the submission's own file, so the
                // correction screen receives both paths.
                intent.putExtra("annexfilePath", filePath);
                intent.putExtra("score", score);
                intent.putExtra("remark", remark);
                startActivity(intent);
            }
        });

    }


    @Override
    public String getId() {
        return id;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {
        // Stops both indicators, so neither spinner stays on after a request ends.
        xrv_task_details.loadMoreComplete();
        xrv_task_details.refreshComplete();

    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<TaskDetailsBean> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();

        xrv_task_details.refreshComplete();

    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        // A failure only stops the refresh spinner, and the current list stays as it was.
        xrv_task_details.refreshComplete();

    }

    @Override
    public void checkTokenFailed() {
        T.ss("检测到您的账号异常, 请重新登录");
        // Finishing after starting LoginActivity removes this screen from the back stack, so
        // pressing back does not return to it.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
