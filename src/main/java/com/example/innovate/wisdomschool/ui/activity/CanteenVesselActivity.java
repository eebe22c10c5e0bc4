/*
 * Works as a menu page for the canteen section: the back button closes it, and two text links open
 * RoomEnvironmentActivity and CanteenInfoActivity. It needs no presenter, so createPresenter
 * returns null, and all listeners are attached in init while registerEvents stays empty.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;

/*
校园餐界面
 */
public class CanteenVesselActivity extends BaseMvpActivity {

    private TextView tvBack;
    private TextView tvTitleName;
    private TextView tvJump1, tvJump2;

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_canteen_vessel;
    }

    @Override
    protected void initViews() {
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        tvTitleName.setText("党校餐饮");
        tvBack.setVisibility(View.VISIBLE);
        tvJump1 = (TextView) findView(R.id.tv_jump1);
        tvJump2 = (TextView) findView(R.id.tv_jump2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each link starts its page on top of this one without finishing it, so leaving the opened
        // page comes back here.
        tvJump1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CanteenVesselActivity.this, RoomEnvironmentActivity.class);
                startActivity(intent);
            }
        });
        tvJump2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CanteenVesselActivity.this, CanteenInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void registerEvents() {

    }

}
