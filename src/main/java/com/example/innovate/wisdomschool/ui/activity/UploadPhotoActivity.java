/*
 * Batch photo upload screen. Picked files from BaseUploadActivity are added to mlist, which the
 * grid adapter shares. Upload then walks mlist in order, starting the next request only from the
 * previous one's callback. A failure stops the walk and re-enables the button, and the last
 * success finishes the screen.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.UploadPhotoAdapter;
import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.UploadBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.helper.UploadHelper;
import com.example.innovate.wisdomschool.ui.base.BaseUploadActivity;
import com.example.innovate.wisdomschool.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传照片 to the class photo wall (Constant.Class_ID, attachment type "cg"). Extra "mode": "" takes
 * a photo with the camera, "photo" picks one from the album; "继续添加" adds another the same way.
 * "上传" sends them one by one (each row then shows 100) and finishes with RESULT_OK.
 */
public class UploadPhotoActivity extends BaseUploadActivity implements View.OnClickListener {

    private TextView tvTitleName;
    private TextView tvBack;
    private RecyclerView rvPhotos;
    private TextView tvAdd;
    private Button btnUpload;
    /**
     * Shared with the adapter through setNoticeData, so every add or remove must be followed by
     * notifyDataSetChanged.
     */
    private final List<UploadBean> mlist = new ArrayList<>();
    private UploadPhotoAdapter<UploadBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_upload_photo;
    }

    @Override
    protected void initViews() {
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);
        rvPhotos = findView(R.id.rv_photos);
        tvAdd = findView(R.id.tv_add);
        btnUpload = findView(R.id.btn_upload);
        tvTitleName.setText("上传照片");
    }

    @Override
    protected void init() {
        adapter = new UploadPhotoAdapter<>(this, R.layout.item_upload_photo, "upload");
        adapter.setNoticeData(mlist);
        // The grid has three columns.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        choose();
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        adapter.setListener(new UploadPhotoAdapter.ItemOnclickListener() {
            @Override
            public void OnLongClickListener(int position) {
                // A long press on any row toggles delete mode for the whole grid.
                adapter.setShowDelete(!adapter.isShowDelete());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnClickListener(int position) {
                // Removes the row at the position the adapter reports and redraws the grid.
                mlist.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Opens the camera ("" mode) or the album ("photo"). */
    private void choose() {
        choose(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Override
    protected void onPicked(File file) {
        UploadBean bean = new UploadBean();
        bean.setFilePath(file.getAbsolutePath());
        // -1 marks a photo that has not been sent yet; a successful upload sets it to 100.
        bean.setPercent(-1);
        mlist.add(bean);
        adapter.notifyDataSetChanged();
    }

    /** The screen closes only when nothing has been picked at all. */
    @Override
    protected void onNothingPicked() {
        // If photos were already picked, a cancelled extra pick keeps the screen open.
        if (mlist.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add:
                // Adds another photo through the same pick flow.
                choose();
                break;
            case R.id.btn_upload:
                if (mlist.isEmpty()) {
                    // fastClick() must return true, so a double tap does not start two chains.
                    T.ss("请先选择照片");
                } else if (fastClick()) {
                    upload();
                }
                break;
        }
    }

    private void upload() {
        btnUpload.setEnabled(false);
        showLoadingDialog();
        // Always starts again from the first photo, so after a failure a retry resends the ones
        // already uploaded.
        upload(0);
    }

    /** Uploads the photo at the position, then the next one once it is in. */
    private void upload(final int position) {
        // A new map for each photo. LinkedHashMap keeps formObjId before attachmentType in the
        // multipart body.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("formObjId", Constant.Class_ID);
        fields.put("attachmentType", "cg");
        UploadHelper.upload(this, AppPools.UploadPhotoUrlConfig.UPLOAD_PHOTO_URL, fields,
                new File(mlist.get(position).getFilePath()), new UploadHelper.Callback() {
                    @Override
                    public void onUploaded(ContentInfo info) {
                        UploadPhotoActivity.this.onUploaded(info, position);
                    }
                });
    }

    private void onUploaded(ContentInfo info, int position) {
        // A failure ends the chain here: later photos are not sent and the button works again.
        if (info == null || !info.isSuccess()) {
            dismissLoadingDialog();
            btnUpload.setEnabled(true);
            T.ss(info != null && info.getMessage() != null ? info.getMessage() : "上传失败");
            return;
        }
        // Marks only this row as done.
        adapter.setPercent(100, position);
        // With three photos, positions 0 and 1 go on to the next one, and position 2 (size - 1)
        // finishes the screen.
        if (position < mlist.size() - 1) {
            upload(position + 1);
        } else {
            dismissLoadingDialog();
            T.ss("上传成功");
            // RESULT_OK is set only after every photo has been uploaded.
            setResult(RESULT_OK);
            finish();
        }
    }
}
