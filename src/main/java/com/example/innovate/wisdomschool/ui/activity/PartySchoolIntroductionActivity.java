/*
 * Shows an introduction page: a title, a body text and an auto-rotating banner of attachment
 * images. initData reads the "type" extra, which gettype() returns to the presenter, then calls
 * getNetData(null). data2View uses only the first IntroductionBean: it fills the two text views,
 * turns each attachment's file path into an absolute image URL in list_path, and starts the banner
 * over that list. Tapping a banner image opens PhotoReviewActivity with that image's URL, and a
 * failed token check goes to the login screen.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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

public class PartySchoolIntroductionActivity extends BaseMvpActivity<IntroductionPresenter> implements IntroductionContract.IView, OnBannerListener {


    private TextView tv_titlename;
    private ImageView im_close2;
    private Banner banner;
    /**
     * Image URLs in banner order, so a banner position also indexes this list; init() creates it
     * before any data arrives.
     */
    private ArrayList<String> list_path;
    private TextView tv_title_introduction;
    private TextView tv_content_introduction;
    private List<IntroductionBean> mdata;
    private String type;

    @Override
    protected IntroductionPresenter createPresenter() {
        return new IntroductionPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_party_school_introduction;
    }

    @Override
    protected void initViews() {
        View view = findView(R.id.include_introduction);
        this.tv_titlename = (TextView) view.findViewById(R.id.tv_titlename);
        this.im_close2 = (ImageView) view.findViewById(R.id.im_close2);
        this.banner = (Banner) findView(R.id.banner_introduction);
        this.tv_title_introduction = (TextView) findView(R.id.tv_title_introduction);
        this.tv_content_introduction = (TextView) findView(R.id.tv_content_introduction);
    }

    @Override
    protected void init() {
        if (list_path == null) {
            list_path = new ArrayList<>();
        }
    }

    @Override
    protected void initData() {
        this.tv_titlename.setText("党校介绍");
        this.im_close2.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Kept so the presenter can read it through gettype().
        type = intent.getStringExtra("type");
        mPresenter.getNetData(null);
    }

    @Override
    protected void registerEvents() {
        this.im_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner shows list_path in order, so the tapped position picks the matching URL.
        String s = list_path.get(position);
        Intent intent = new Intent(PartySchoolIntroductionActivity.this, PhotoReviewActivity.class);
        intent.putExtra("path", s);
        startActivity(intent);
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
        // Only the first bean is shown; any others returned are kept in mdata but not displayed.
        IntroductionBean introductionBean = mdata.get(0);
        if (introductionBean != null) {
            this.tv_title_introduction.setText(introductionBean.getName() + "");
            this.tv_content_introduction.setText(introductionBean.getContent() + "");
            List<IntroductionBean.AttachmentsBean> attachments = introductionBean.getAttachments();
            if (attachments != null) {
                for (IntroductionBean.AttachmentsBean attachment : attachments) {
                    String filePath = attachment.getFilePath();
                    // Doubled backslashes are replaced first so each pair becomes one slash rather
                    // than two. For example, a path of img, two backslashes, news, one backslash,
                    // a.jpg becomes img/news/a.jpg, which is then appended to the fixed resource
                    // base URL.
                    filePath = filePath.replace("\\\\","/").replace("\\","/");
                    String path = "https://campus.example:9443/school/resources/" + filePath;
                    list_path.add(path);
                }
            }
            // The banner is started only when the first bean is not null.
            setBanner();
        }
    }

    private void setBanner() {
        // Each image stays for 3000 ms before the banner moves on.
        this.banner.setDelayTime(3000);
        this.banner.setOnBannerListener(this);
        this.banner.setImages(list_path).setImageLoader(new MyLoader()).start();
    }

    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide loads the URL string from list_path into the banner's image view.
            Glide.with(context).load(path).into(imageView);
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
        //跳转登录页重新登录
        Intent intent = new Intent(PartySchoolIntroductionActivity.this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String gettype() {
        // Returns the "type" extra read in initData, or null if that extra was not set.
        return type;
    }
}
