/*
 * Lets a student pick or shoot one file and send it as homework. BaseActivity runs initViews,
 * init, initData and registerEvents in that order, and initData opens the chooser at once.
 * BaseUploadActivity returns the result to onPicked, which fills the shared file field. The upload
 * button then posts that file through UploadHelper with this screen as the callback, and
 * onUploaded ends the round trip.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.helper.UploadHelper;
import com.example.innovate.wisdomschool.ui.base.BaseUploadActivity;
import com.example.innovate.wisdomschool.utils.T;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上传作业: hands in the homework of extra "schoolworkId" for Constant.Student_ID. Extra "mode": ""
 * takes a photo with the camera, "photo" picks a picture or file. "上传" sends it and finishes with
 * RESULT_OK (the caller reloads its list); the server's refusal (e.g. after the deadline) is shown.
 */
public class UploadPhotoHomeworkActivity extends BaseUploadActivity implements View.OnClickListener, UploadHelper.Callback {

    private TextView tvTitleName;
    private TextView tvBack;
    private ImageView ivPhoto;
    private TextView tvFileName;
    private Button btnUpload;
    private String schoolworkId;
    /**
     * Stays null until onPicked runs, and while it is null the upload button only shows a hint.
     */
    private File file;

    @Override
    protected int layoutId() {
        return R.layout.activity_upload_photo_homework;
    }

    @Override
    protected void initViews() {
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);
        ivPhoto = findView(R.id.iv_photo);
        tvFileName = findView(R.id.tv_file_name);
        btnUpload = findView(R.id.btn_upload);
        tvTitleName.setText("上传作业");
    }

    @Override
    protected void init() {
        // Read in init, before initData and any upload, and sent unchanged; a missing extra leaves
        // it null.
        schoolworkId = getIntent().getStringExtra("schoolworkId");
    }

    @Override
    protected void initData() {
        // choose() uses this picker only when the extra mode is "photo"; in any other mode the
        // camera intent is started and this one is ignored.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Runs as the screen is created, so the chooser appears straight away; a cancelled pick
        // closes the screen through the default onNothingPicked.
        choose(intent);
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
    }

    @Override
    protected void onPicked(File picked) {
        file = picked;
        tvFileName.setText(file.getName());
        Glide.with(this).load(file).into(ivPhoto);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_upload:
                // The null check comes before fastClick, so a refused click does not use up the
                // 500 ms click window.
                if (file == null) {
                    T.ss("请先选择作业");
                } else if (fastClick()) {
                    upload();
                }
                break;
        }
    }

    private void upload() {
        // A LinkedHashMap keeps the fields in insertion order, schoolworkId then studentId.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("schoolworkId", schoolworkId);
        fields.put("studentId", Constant.Student_ID);
        // Blocks a second upload while this one runs; only the failure branch of onUploaded
        // enables the button again.
        btnUpload.setEnabled(false);
        showLoadingDialog();
        UploadHelper.upload(this, AppPools.UploadPhotoUrlConfig.UPLOAD_FILE_URL, fields, file, this);
    }

    @Override
    public void onUploaded(ContentInfo info) {
        dismissLoadingDialog();
        // A null reply and a reply with isSuccess() false are both failures; the server's message
        // is shown when there is one.
        if (info == null || !info.isSuccess()) {
            btnUpload.setEnabled(true);
            T.ss(info != null && info.getMessage() != null ? info.getMessage() : "上传失败");
            return;
        }
        T.ss("上传成功");
        // The result is set before finish() so that the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
