/*
 * Shows images full screen in a swipeable pager with pinch zoom. initViews builds the URL list
 * from the launching intent, taking either the "listUrl" list opened at the "position" extra or
 * the single "path" extra. It hands the list to SamplePagerAdapter, which loads each page with
 * Glide. Tapping pvPhoto or the close icon finishes the activity.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.widget.HackyViewPager;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览界面
 */

public class PhotoReviewActivity extends FragmentActivity implements View.OnClickListener {
    private String path;
    private List<String> urlList;
    private HackyViewPager mViewPager;

    private String type;
    private PhotoView pvPhoto;
    private ImageView close_poto;
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_review);

        initViews();
        registerEvents();
    }

    protected void initViews() {
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        // position arrives as a string extra and is parsed to an int only when listUrl is
        // non-empty.
        ArrayList<String> listUrl = getIntent().getStringArrayListExtra("listUrl");
        position = getIntent().getStringExtra("position");
        pvPhoto = (PhotoView) findViewById(R.id.pv_photo);
        mViewPager = (HackyViewPager) findViewById(R.id.iv_photo);
        close_poto = (ImageView) findViewById(R.id.close_poto);

        // urlList is rebuilt from the intent: a copy of listUrl when it has entries, otherwise a
        // one-item list holding path.
        if (urlList == null) {
            urlList = new ArrayList<String>();
        }

        if (listUrl != null && listUrl.size() > 0) {
            urlList.clear();
            for (String s : listUrl) {
                urlList.add(s);
            }
        } else {
            urlList.clear();
            urlList.add(path);
        }

        mViewPager.setAdapter(new SamplePagerAdapter(urlList));
        // The start page comes from the position extra, so it must be a valid integer string
        // whenever listUrl is sent, or parseInt throws.
        if (listUrl != null && listUrl.size() > 0) {
            mViewPager.setCurrentItem(Integer.parseInt(position));
        } else {
            mViewPager.setCurrentItem(1);
        }

    }

    protected void registerEvents() {
        pvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        close_poto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }


    /**
     * The adapter keeps a reference to the activity's list and creates one zoomable PhotoView per
     * URL; each page's view is also the key returned from instantiateItem.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        private final List<String> urlList;

        public SamplePagerAdapter(List<String> path) {
            this.urlList = path;
        }

        @Override
        public int getCount() {
            return urlList.size() == 0 ? 0 : urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A PhotoViewAttacher wraps the new view. Once Glide has set the drawable,
            // attacher.update() recalculates the zoom state for the loaded image's size.
            final PhotoView photoView = new PhotoView(container.getContext());
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);

            Glide.with(container.getContext())
                    .load(urlList.get(position))

                    .into(new GlideDrawableImageViewTarget(photoView) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            attacher.update();
                        }
                    });

            // Now just add PhotoView to ViewPager and return it

            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object removed is the same PhotoView that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because each page's key is its own view.
            return view == object;
        }
    }

}
