/*
 * Preview screen for a single server file. initData builds one address from the resource root and
 * the path, and then either loads it as an image or shows the file's name and type. The download
 * button reuses that same address.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件预览: extras "filePath" (relative to the server's resources) and "mimeType" (the extension with
 * its dot). A picture is shown; any other file shows its name and type, and "下载" hands its address
 * to DownloadResourceActivity.
 */
public class TeacherPreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The match is exact and runs after lowercasing, so ".JPG" counts as an image but "jpg"
     * without the dot does not.
     */
    private static final List<String> IMAGE_TYPES = Arrays.asList(".png", ".jpg", ".jpeg", ".gif", ".bmp");

    private TextView tvTitleName;
    private TextView tvBack;
    private ImageView ivPreview;
    private LinearLayout llFile;
    private TextView tvFileName;
    private TextView tvFileType;
    private Button btnDownload;
    /**
     * Set once in initData and used by both Glide and the download intent.
     */
    private String url;

    @Override
    protected int layoutId() {
        return R.layout.activity_teacher_preview;
    }

    @Override
    protected void initViews() {
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);
        ivPreview = findView(R.id.iv_preview);
        llFile = findView(R.id.ll_file);
        tvFileName = findView(R.id.tv_file_name);
        tvFileType = findView(R.id.tv_file_type);
        btnDownload = findView(R.id.btn_download);
        tvTitleName.setText("文件预览");
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initData() {
        // The extra is required. Backslashes become slashes, so "a\b.png" turns into "a/b.png"
        // before it is used in the URL and the file name.
        String filePath = getIntent().getStringExtra("filePath").replace("\\", "/");
        String mimeType = getIntent().getStringExtra("mimeType");
        url = AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + filePath;
        // A null mimeType falls through to the file view, which then shows "文件类型：null".
        if (mimeType != null && IMAGE_TYPES.contains(mimeType.toLowerCase(Locale.ROOT))) {
            ivPreview.setVisibility(View.VISIBLE);
            // los_pic replaces the picture when loading fails.
            Glide.with(this).load(url).error(R.drawable.los_pic).into(ivPreview);
        } else {
            llFile.setVisibility(View.VISIBLE);
            // The name is the text after the last '/'. When there is no slash, lastIndexOf gives
            // -1 and the whole path is shown.
            tvFileName.setText("文件名称：" + filePath.substring(filePath.lastIndexOf('/') + 1));
            tvFileType.setText("文件类型：" + mimeType);
        }
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        btnDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_download:
                Intent intent = new Intent(this, DownloadResourceActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }
    }
}
