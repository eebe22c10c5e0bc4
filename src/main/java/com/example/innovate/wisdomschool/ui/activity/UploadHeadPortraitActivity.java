/*
 * Avatar upload screen built on BaseUploadActivity. The base class delivers the chosen image to
 * onPicked, which keeps it in file and previews it. The button posts it through UploadHelper, and
 * onUploaded records the new path and closes the screen with the result.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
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
import java.util.Collections;

/**
 * 更换头像: uploads a new avatar for the logged-in user. Extra "mode": "" takes a photo with the
 * camera, "photo" picks one from the album. On success the stored path becomes Constant.PHOTO_PATH
 * and the result extra "path" carries its full address (the callers load it as given).
 */
public class UploadHeadPortraitActivity extends BaseUploadActivity implements View.OnClickListener, UploadHelper.Callback {

    private TextView tvTitleName;
    private TextView tvBack;
    private ImageView ivHead;
    private Button btnUpload;
    /**
     * Null until something is picked, and the upload button refuses to send until then.
     */
    private File file;

    @Override
    protected int layoutId() {
        return R.layout.activity_upload_head_portrait;
    }

    @Override
    protected void initViews() {
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);
        ivHead = findView(R.id.iv_head);
        btnUpload = findView(R.id.btn_upload);
        tvTitleName.setText("更换头像");
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initData() {
        // The chosen image arrives later in onPicked, as a cached File.
        choose(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
    }

    @Override
    protected void onPicked(File picked) {
        file = picked;
        // The default avatar icon replaces the preview when the file cannot be loaded.
        Glide.with(this).load(file).error(R.mipmap.icon_wd_toux).into(ivHead);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_upload:
                if (file == null) {
                    T.ss("请先选择照片");
                } else if (fastClick()) {
                    upload();
                }
                break;
        }
    }

    private void upload() {
        // Disabled while sending and enabled again only on failure; on success the screen closes.
        btnUpload.setEnabled(false);
        showLoadingDialog();
        UploadHelper.upload(this, AppPools.UploadPhotoUrlConfig.UPLOAD_HEAD_PHOTO_URL,
                Collections.<String, String>emptyMap(), file, this);
    }

    @Override
    public void onUploaded(ContentInfo info) {
        dismissLoadingDialog();
        // A null info means the request itself failed, and a non-null one can still report no
        // success.
        if (info == null || !info.isSuccess()) {
            btnUpload.setEnabled(true);
            // Shows the server's message when there is one, otherwise the generic failure text.
            T.ss(info != null && info.getMessage() != null ? info.getMessage() : "上传失败");
            return;
        }
        // Constant keeps the relative path. The result extra adds the resource root, so data
        // "x/a.jpg" becomes the root followed by "x/a.jpg".
        Constant.PHOTO_PATH = info.getData();
        Intent intent = new Intent();
        intent.putExtra("path", AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + info.getData());
        T.ss("上传成功");
        setResult(RESULT_OK, intent);
        finish();
    }
}
