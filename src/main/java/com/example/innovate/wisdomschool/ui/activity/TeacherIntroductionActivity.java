/*
 * Shows a teacher introduction: a name, text and image taken from the launching Intent, plus a
 * banner that cycles through a list of image URLs. Tapping the image or a banner page opens
 * PhotoReviewActivity with that image's path. The presenter reads the "type" extra through
 * gettype. When data2View receives beans, it replaces the title and body with the first bean's
 * values. The loading and error callbacks do nothing.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.IntroductionBean;
import com.example.innovate.wisdomschool.mvp.contract.IntroductionContract;
import com.example.innovate.wisdomschool.mvp.presenter.IntroductionPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TeacherIntroductionActivity extends BaseMvpActivity<IntroductionPresenter> implements
        IntroductionContract.IView, OnBannerListener, View.OnClickListener {

    private TextView tv_titlename, tv_title_introduction, tv_content_introduction;
    private ImageView im_close2, im_introduction;
    private Banner banner;

    private String type, filePath;
    private ArrayList<String> mlistUrl;
    private List<IntroductionBean> mdata;
    /**
     * mdata holds the last list passed to data2View.
     */
    private List<Integer> list_path;

    @Override
    protected IntroductionPresenter createPresenter() {
        return new IntroductionPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_teacher_introduction;
    }

    @Override
    protected void initViews() {
        View include = findView(R.id.include_teacher_indc);
        tv_titlename = (TextView) include.findViewById(R.id.tv_titlename);
        im_close2 = (ImageView) include.findViewById(R.id.im_close2);
        banner = (Banner) findView(R.id.banner_introduction);
        im_introduction = (ImageView) findView(R.id.im_introduction);
        tv_title_introduction = (TextView) findView(R.id.tv_title_teacher_indc);
        tv_content_introduction = (TextView) findView(R.id.tv_content_teacher_indc);

    }

    @Override
    protected void init() {
        // initData assigns mlistUrl straight from the Intent, so this empty list is kept only
        // until that assignment.
        if (mlistUrl == null) {
            mlistUrl = new ArrayList<>();
        }

    }

    @Override
    protected void initData() {
        tv_titlename.setText("教师介绍");
        im_close2.setVisibility(View.VISIBLE);


        String name = getIntent().getStringExtra("name");
        String content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        filePath = getIntent().getStringExtra("filePath");
        mlistUrl = getIntent().getStringArrayListExtra("mlistUrl");

        // Appending "" turns a missing extra into the text "null".
        tv_title_introduction.setText(name + "");
        tv_content_introduction.setText(content + "");

        // Glide loads the path asynchronously into the view.
        Glide.with(this).load(filePath).into(im_introduction);
        setBanner();
    }

    @Override
    protected void registerEvents() {
        im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        im_introduction.setOnClickListener(this);
    }

    private void setBanner() {
        // The delay is in milliseconds, so each page stays for 3000 ms. Images and loader are set
        // before start() so the banner has both when it begins.
        banner.setDelayTime(3000);//轮播时间
        banner.setOnBannerListener(this);
        banner.setImages(mlistUrl)//图片
                .setImageLoader(new MyLoader())
                .start();
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position indexes mlistUrl directly, and that URL is passed on as "path".
        String s = mlistUrl.get(position);
        Intent intent1 = new Intent(this, PhotoReviewActivity.class);
        intent1.putExtra("path", s);
        startActivity(intent1);
    }

    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The image fills its banner page before Glide decodes it as a bitmap into the view.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(context).load(path).asBitmap().into(imageView);

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(List<IntroductionBean> data) {
        mdata = data;
        // An empty list throws IndexOutOfBoundsException; the null check only guards a null first
        // element.
        IntroductionBean mintroductionBean = mdata.get(0);
        if (mintroductionBean != null) {
            tv_title_introduction.setText(mintroductionBean.getName() + "");
            tv_content_introduction.setText(mintroductionBean.getContent() + "");
        }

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

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public void onClick(View v) {
        // Registered only on im_introduction, so it always opens the single image's path rather
        // than a banner URL.
        Intent intent = new Intent(this, PhotoReviewActivity.class);
        intent.putExtra("path", filePath);
        startActivity(intent);
    }
}
