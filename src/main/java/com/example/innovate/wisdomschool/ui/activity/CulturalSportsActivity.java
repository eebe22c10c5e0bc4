/*
 * Shows a static gallery for the 文体中心 screen: fourteen bundled drawables are loaded by Glide into
 * fourteen ImageViews, each wtzxN image going into the view with the same N. The title and back
 * label are set up in initViews, and init later attaches the back handler, so init depends on
 * initViews having already filled tvBack. The screen uses no presenter and fetches no data.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;

/**
 * 文体中心
 */
public class CulturalSportsActivity extends BaseMvpActivity {

    private TextView tvTitleName;
    private TextView tvBack;

    @Override
    protected int layoutId() {
        return R.layout.activity_cultural_sports;
    }

    @Override
    protected void initViews() {
        // Both title-bar views are kept as fields rather than locals because init needs tvBack
        // after this method returns.
        tvTitleName = findView(R.id.tv_titlename);
        tvBack = findView(R.id.tv_back);
        tvTitleName.setText("文体中心");
        tvBack.setVisibility(View.VISIBLE);
        ImageView im_wtzx1 = findView(R.id.im_wtzx1);
        ImageView im_wtzx2 = findView(R.id.im_wtzx2);
        ImageView im_wtzx3 = findView(R.id.im_wtzx3);
        ImageView im_wtzx4 = findView(R.id.im_wtzx4);
        ImageView im_wtzx5 = findView(R.id.im_wtzx5);
        ImageView im_wtzx6 = findView(R.id.im_wtzx6);
        ImageView im_wtzx7 = findView(R.id.im_wtzx7);
        ImageView im_wtzx8 = findView(R.id.im_wtzx8);
        ImageView im_wtzx9 = findView(R.id.im_wtzx9);
        ImageView im_wtzx10 = findView(R.id.im_wtzx10);
        ImageView im_wtzx11 = findView(R.id.im_wtzx11);
        ImageView im_wtzx12 = findView(R.id.im_wtzx12);
        ImageView im_wtzx13 = findView(R.id.im_wtzx13);
        ImageView im_wtzx14 = findView(R.id.im_wtzx14);

        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // it is destroyed; adding an image means a new view id, a new drawable and a matching
        // findView and load line.
        Glide.with(this).load(R.drawable.wtzx1).into(im_wtzx1);
        Glide.with(this).load(R.drawable.wtzx2).into(im_wtzx2);
        Glide.with(this).load(R.drawable.wtzx3).into(im_wtzx3);
        Glide.with(this).load(R.drawable.wtzx4).into(im_wtzx4);
        Glide.with(this).load(R.drawable.wtzx5).into(im_wtzx5);
        Glide.with(this).load(R.drawable.wtzx6).into(im_wtzx6);
        Glide.with(this).load(R.drawable.wtzx7).into(im_wtzx7);
        Glide.with(this).load(R.drawable.wtzx8).into(im_wtzx8);
        Glide.with(this).load(R.drawable.wtzx9).into(im_wtzx9);
        Glide.with(this).load(R.drawable.wtzx10).into(im_wtzx10);
        Glide.with(this).load(R.drawable.wtzx11).into(im_wtzx11);
        Glide.with(this).load(R.drawable.wtzx12).into(im_wtzx12);
        Glide.with(this).load(R.drawable.wtzx13).into(im_wtzx13);
        Glide.with(this).load(R.drawable.wtzx14).into(im_wtzx14);

    }

    @Override
    protected void init() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back label just closes this activity, returning to whatever screen opened
                // it.
                finish();
            }
        });
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void registerEvents() {

    }
    @Override
    protected BasePresenterImp createPresenter() {
        // No presenter is created, and nothing in this screen calls one.
        return null;
    }
}
