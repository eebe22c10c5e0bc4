/*
 * Hosts two statistics pages in a ViewPager: OutsideStatistics_Fragment at index 0 and
 * SchoolStatistics_Fragment at index 1. Swiping is turned off, so the two tab labels are the only
 * way to change page. Each tab click recolours both labels and moves the pager. No presenter is
 * created, because createPresenter returns null.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.ViewPagerAdapter;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.ui.fragment.common_fragment.OutsideStatistics_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.common_fragment.SchoolStatistics_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程统计的界面的Activity
 */

public class CourseStatisticsVesselActivity extends BaseMvpActivity {

    /**
     * Page list handed to the adapter; its order sets the page indices that the tabs use.
     */
    private List<Fragment> listfragent = new ArrayList<>();
    private TextView tvAssess;
    private TextView tvAttendance;
    private TextView tvBack;
    private ViewPager viewpage;
    private ViewPagerAdapter adapter;

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_course_statistics_vessel;
    }

    @Override
    protected void initViews() {
        tvAssess = (TextView) findView(R.id.tv_assess);
        tvAttendance = (TextView) findView(R.id.tv_attendance);
        tvBack = (TextView) findView(R.id.tv_back);
        viewpage = (ViewPager) findView(R.id.vp_class);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // Cleared first, so a repeated initData does not add a second pair of pages.
        listfragent.clear();
        listfragent.add(new OutsideStatistics_Fragment());
        listfragent.add(new SchoolStatistics_Fragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listfragent);
        viewpage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the pager from seeing swipes, so pages change only
                // through setCurrentItem.
                return true;
            }
        });  //设置监听，不可滑动
        viewpage.setAdapter(adapter);
    }

    @Override
    protected void registerEvents() {
        //table导航
        tvAssess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped tab gets the first colour and the other tab the second, marking which
                // page is shown.
                tvAssess.setBackgroundColor(Color.parseColor("#eba600"));
                tvAttendance.setBackgroundColor(Color.parseColor("#db261b"));
                // Index 0 is OutsideStatistics_Fragment, which initData adds first.
                viewpage.setCurrentItem(0);
            }
        });
        tvAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAttendance.setBackgroundColor(Color.parseColor("#eba600"));
                tvAssess.setBackgroundColor(Color.parseColor("#db261b"));
                // Index 1 is SchoolStatistics_Fragment, which initData adds second.
                viewpage.setCurrentItem(1);
            }
        });
        //头部关闭
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
