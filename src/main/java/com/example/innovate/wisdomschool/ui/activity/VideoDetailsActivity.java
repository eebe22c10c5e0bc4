/*
 * Shows one serialized VideoBean and opens its video and attachments elsewhere. init builds the
 * attachment adapter and initData fills the texts and the cover. registerEvents then attaches the
 * click listeners, which needs the adapter from init to exist already. Every server path goes
 * through resourceUrl, which turns backslashes into slashes and adds the resource base address
 * before the path is loaded or played.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.Video_details_ResourcesAdapter;
import com.example.innovate.wisdomschool.app.AppPools;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.ui.base.BaseActivity;

/**
 * 课堂详情: the video of extra "VideoBean" with its cover, title, teacher, date and summary; "播放"
 * hands the video's address to a player app; an attachment opens TeacherPreviewActivity.
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitleName;
    private TextView tvBack;
    private ImageView ivCover;
    private TextView tvPlay;
    private TextView tvTitle;
    private TextView tvTeacher;
    private TextView tvDate;
    private TextView tvSummary;
    private RecyclerView rvResources;
    private VideoBean videoBean;
    /**
     * Created in init, which BaseActivity runs before registerEvents, where its item listener is
     * set.
     */
    private Video_details_ResourcesAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initViews() {
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);
        ivCover = findView(R.id.iv_cover);
        tvPlay = findView(R.id.tv_play);
        tvTitle = findView(R.id.tv_title);
        tvTeacher = findView(R.id.tv_teacher);
        tvDate = findView(R.id.tv_date);
        tvSummary = findView(R.id.tv_summary);
        rvResources = findView(R.id.rv_resources);
        tvTitleName.setText("课堂详情");
    }

    @Override
    protected void init() {
        // The extra is required, because videoBean is dereferenced on the very next line.
        videoBean = (VideoBean) getIntent().getSerializableExtra("VideoBean");
        adapter = new Video_details_ResourcesAdapter(this, videoBean.getAttachments());
        rvResources.setLayoutManager(new LinearLayoutManager(this));
        rvResources.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        tvTitle.setText(videoBean.getTitle());
        tvTeacher.setText("主讲：" + videoBean.getTeacher());
        tvDate.setText("时间：" + videoBean.getCreateTime());
        tvSummary.setText(videoBean.getSummery());
        // A null cover path shows the bundled bg_video1 directly, and a failed load falls back to
        // the same image through error().
        if (videoBean.getTpfilePath() != null) {
            Glide.with(this).load(resourceUrl(videoBean.getTpfilePath()))
                    .centerCrop().error(R.drawable.bg_video1).into(ivCover);
        } else {
            ivCover.setImageResource(R.drawable.bg_video1);
        }
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        tvPlay.setOnClickListener(this);
        adapter.setListener(new Video_details_ResourcesAdapter.ItemOnclickListener() {
            @Override
            public void OnclickListener(int position, VideoBean.AttachmentsBean attachmentsBean) {
                String filePath = attachmentsBean.getFilePath();
                // The index is found on the slash-normalised copy but used on the original; this
                // works because replacing one character with one keeps the length. For example,
                // "upload\docs\a.pdf" gives a last slash at 11 and the name "a.pdf". A path
                // without any separator gives -1 + 1 = 0, so the whole path becomes the name.
                String name = filePath.substring(filePath.replace("\\", "/").lastIndexOf('/') + 1);
                int dot = name.lastIndexOf('.');
                Intent intent = new Intent(VideoDetailsActivity.this, TeacherPreviewActivity.class);
                intent.putExtra("filePath", filePath);
                // The extra carries the extension with its dot, such as ".pdf", or "" when the
                // name has no dot; it is not a MIME type.
                intent.putExtra("mimeType", dot >= 0 ? name.substring(dot) : "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_play:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(resourceUrl(videoBean.getFilePath())), "video/*");
                startActivity(intent);
                break;
        }
    }

    private static String resourceUrl(String filePath) {
        // The prefix and the path are joined as they are, with no separator added; for example,
        // "video\a.mp4" becomes the prefix followed by "video/a.mp4". filePath must not be null.
        return AppPools.PhotoResourceUrlConfig.PHOTO_RESOURCE_URL + filePath.replace("\\", "/");
    }
}
