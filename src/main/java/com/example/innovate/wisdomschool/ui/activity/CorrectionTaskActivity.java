/*
 * Lets a teacher grade one student's homework. The student name, file name, previous score and
 * remark arrive as intent extras and are shown on screen. The student's file, or a separate annex
 * file, can be opened in TeacherPreviewActivity, and the release button submits the grade. The
 * presenter is built with this activity as its view and can read the homework id, typed score and
 * remark through getid, getscore and getremark. Its reply reaches data2View, which closes the
 * screen on success and keeps it open on failure.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.contract.CorrectionTaskContract;
import com.example.innovate.wisdomschool.mvp.presenter.CorrectionTaskPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;

import java.io.File;

/**
 * 作业批改界面
 */

public class CorrectionTaskActivity extends BaseMvpActivity<CorrectionTaskPresenter> implements CorrectionTaskContract.IView {

    @InjectView(R.id.im_close2)
    ImageView imClose2;
    @InjectView(R.id.tv_titlename)
    TextView tvTitlename;
    @InjectView(R.id.set)
    TextView set;
    @InjectView(R.id.tv_name_task)
    TextView tvNameTask;
    @InjectView(R.id.tv_task_File)
    TextView tvTaskFile;
    @InjectView(R.id.tv_num_task)
    AutoCompleteTextView tvNumTask;
    @InjectView(R.id.et_task_Comment)
    EditText etTaskComment;
    @InjectView(R.id.bt_Release)
    Button btRelease;

    /**
     * Homework id from the id extra, returned by getid for the submit request.
     */
    private String id;
    private String filePath;

    /**
     * Path of the annex file opened by the header's set button. It is checked for null or empty
     * before use.
     */
    private String annexfilePath;


    @Override
    protected CorrectionTaskPresenter createPresenter() {
        return new CorrectionTaskPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_courrection_task;
    }

    @Override
    protected void initViews() {
        // Must run before any annotated field is touched. It fills the fields through the
        // generated injector, and each lookup fails if its view is missing.
        ButterKnife.inject(this);
        imClose2.setVisibility(View.VISIBLE);
        set.setVisibility(View.VISIBLE);
        tvTitlename.setText("作业批改");
        // The header's set text view is reused as a button for viewing the annex.
        set.setText("附件查看");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        //获得上一个界面传过来的数据
        id = getIntent().getStringExtra("id");
        String studentName = getIntent().getStringExtra("studentName");
        String fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");

        annexfilePath = getIntent().getStringExtra("annexfilePath");

        String score = getIntent().getStringExtra("score");
        String remark = getIntent().getStringExtra("remark");

        //把上一个界面传过来的数据显示在界面上
        tvNameTask.setText(studentName + "");
        tvTaskFile.setText(fileName + "");
        tvNumTask.setText(score + "" == null ? "" : score);
        etTaskComment.setText(remark + "" == null ? "" : remark);

    }

    @Override
    protected void registerEvents() {
        imClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a path there is nothing to preview, so only a toast is shown.
                if (annexfilePath == null || annexfilePath.isEmpty()) {
                    T.ss("没有数据");
                    return;
                }
                File file = new File(annexfilePath);
                String name = file.getName();
                //拿到教师作业封面文件的后缀名，没有扩展名时为空串
                int dot = name.lastIndexOf(".");
                // Takes the extension with its dot from the file name only, so dots in folder
                // names don't count. For example, /sd/hw/report.v2.pdf gives .pdf, and a name with
                // no dot gives an empty string.
                String mimeType = dot >= 0 ? name.substring(dot) : "";
                Log.e("", "" + mimeType);
                Intent intent = new Intent(CorrectionTaskActivity.this, TeacherPreviewActivity.class);
                intent.putExtra("filePath", annexfilePath);
                intent.putExtra("mimeType", mimeType);
                startActivity(intent);
            }
        });

        tvTaskFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same empty check and extension logic as the annex button, applied to
                // the student's submitted file.
                if (filePath == null || filePath.isEmpty()) {
                    T.ss("没有数据");
                    return;
                }
                File file = new File(filePath);
                String name = file.getName();
                //拿到学生作业文件的后缀名，没有扩展名时为空串
                int dot = name.lastIndexOf(".");
                String mimeType = dot >= 0 ? name.substring(dot) : "";
                Log.e("", "" + mimeType);
                Intent intent = new Intent(CorrectionTaskActivity.this, TeacherPreviewActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("mimeType", mimeType);
                startActivity(intent);
            }
        });

        btRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toast shows on every tap, before the score is checked.
                T.ss("发布");
                String numTask = tvNumTask.getText().toString();
                // Only an empty score blocks submission; this code does not check that the content
                // is a number.
                if (!numTask.isEmpty()) {
                    // The argument is null. The id, score and remark are made available to the
                    // presenter through the getters below instead.
                    mPresenter.getNetData(null);
                } else {
                    T.ss("您未填写分数");
                }

            }
        });
    }

    @Override
    public String getid() {
        return id;
    }

    @Override
    public String getscore() {
        // Read live from the field, so edits made after the initial fill are what gets sent.
        return tvNumTask.getText().toString();
    }

    @Override
    public String getremark() {
        return etTaskComment.getText().toString();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void cancelLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void noData2Show() {


    }

    @Override
    public void data2View(PublicInfo data) {
        // The loading dialog is dismissed before either outcome is reported.
        cancelLoading();
        if (data.isSuccess()) {
            T.ss("批改成功");
            // Closing on success returns to the previous screen. On failure the form stays open so
            // the grade can be sent again.
            finish();
        } else {
            T.ss("批改失败");
        }

    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        // Dismisses the dialog shown by showLoading, so a failed request does not leave it on
        // screen.
        cancelLoading();
    }

    @Override
    public void checkTokenFailed() {
    }





}
