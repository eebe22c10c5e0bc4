/*
 * Holds two leader fragments, assessment details and attendance statistics, in a ViewPager that
 * only the two tab labels can switch. This screen has no presenter of its own. Before the pager's
 * adapter is attached, it copies the clazzId and lessonId extras into the shared static fields
 * Constant.Class_ID and Constant.Lesson_ID. When the screen is destroyed, Class_ID is set back to
 * Constant.Current_Class_ID.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.adapter.ViewPagerAdapter;
import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_AssessDetails_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_AttendanceStatistics_Fragment;

import java.util.ArrayList;
import java.util.List;

public class LeaderScheduleVesselActivity extends BaseMvpActivity {

    private TextView  tvAssess;
    private TextView tvAttendance;
    private TextView  tvBack;
    private ViewPager viewpage;
    private List<Fragment> listfragent = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected BasePresenterImp createPresenter() {
        // No presenter is created for this container screen, so no requests are made from here.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_leader_schedule_vessel;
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
        listfragent.clear();
        listfragent.add(new Leader_AssessDetails_Fragment());
        listfragent.add(new Leader_AttendanceStatistics_Fragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listfragent);
        // The listener consumes every touch, so swiping cannot change the page; only the tab
        // clicks below call setCurrentItem.
        viewpage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        Intent intent = getIntent();
        String clazzId = intent.getStringExtra("clazzId");
        // Of the extras this screen receives, only clazzId and lessonId are read, and both are
        // stored in shared static fields before setAdapter.
        Constant.Class_ID = clazzId;
        String lessonId = intent.getStringExtra("lessonId");
        Constant.Lesson_ID = lessonId;
        viewpage.setAdapter(adapter);
    }

    @Override
    protected void registerEvents() {
        tvAssess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab that was tapped takes one fixed color and the other tab takes a second
                // one, so the highlight follows the page that is showing.
                tvAssess.setBackgroundColor(Color.parseColor("#eba600"));
                tvAttendance.setBackgroundColor(Color.parseColor("#db261b"));
                viewpage.setCurrentItem(0);
            }
        });
        tvAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAttendance.setBackgroundColor(Color.parseColor("#eba600"));
                tvAssess.setBackgroundColor(Color.parseColor("#db261b"));
                viewpage.setCurrentItem(1);
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared class id back to the current class after this screen overwrote it in
        // initData; Lesson_ID is left as it was.
        Constant.Class_ID = Constant.Current_Class_ID;
    }
}
