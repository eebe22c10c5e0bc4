/*
 * Presents two fragment pages, School_teacher_Fragment at index 0 and Outside_teacher_Fragment at
 * index 1, in a ViewPager that is switched only by the two tab labels, not by swiping. Each tab
 * click moves the pager to its index and swaps the two tab background colours so the chosen tab
 * shows #eba600 and the other #db261b. The activity acts as the IntroductionContract view for an
 * IntroductionPresenter, though most view callbacks do nothing here; a failed token check sends
 * the user to LoginActivity.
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
import com.example.innovate.wisdomschool.bean.IntroductionBean;
import com.example.innovate.wisdomschool.mvp.contract.IntroductionContract;
import com.example.innovate.wisdomschool.mvp.presenter.IntroductionPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.ui.fragment.common_fragment.Outside_teacher_Fragment;
import com.example.innovate.wisdomschool.ui.fragment.common_fragment.School_teacher_Fragment;
import com.example.innovate.wisdomschool.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 高雅师德
 */
public class ElegantDemeanorActivity extends BaseMvpActivity<IntroductionPresenter> implements IntroductionContract.IView {

    private ViewPager vp_school_inEndOutside;
    private List<Fragment> listfragent = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private TextView tv_in_school;
    private TextView tvBack;
    private TextView tv_outside;

    //类型
    private String type;

    @Override
    protected IntroductionPresenter createPresenter() {
        return new IntroductionPresenter(this);
    }

    @Override
    protected int layoutId() {


        return R.layout.activity_elegant_demeanor;
    }

    @Override
    protected void initViews() {
        // initData and registerEvents both use these views, so they rely on initViews having run
        // first.
        tvBack = (TextView) findViewById(R.id.tv_back);
        tv_in_school = (TextView) findViewById(R.id.tv_in_school);
        tv_outside = (TextView) findViewById(R.id.tv_Outside);
        vp_school_inEndOutside = findView(R.id.vp_school_InEndOutside);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        tvBack.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated initData from adding the two pages twice; list order
        // fixes the indices the tab clicks use.
        listfragent.clear();
        listfragent.add(new School_teacher_Fragment());
        listfragent.add(new Outside_teacher_Fragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), listfragent);
        // Returning true from onTouch consumes every touch before the pager can handle it, which
        // is what blocks swiping.
        vp_school_inEndOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 禁止手势滑动切换页面
                return true;
            }
        });
        vp_school_inEndOutside.setAdapter(adapter);
        vp_school_inEndOutside.setCurrentItem(0);
    }

    @Override
    protected void registerEvents() {
        //直接关闭当前页面
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_in_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected tab takes #eba600 and the other #db261b; the outside handler below
                // swaps the same pair.
                tv_in_school.setBackgroundColor(Color.parseColor("#eba600"));
                tv_outside.setBackgroundColor(Color.parseColor("#db261b"));

                //校内
                vp_school_inEndOutside.setCurrentItem(0);
            }
        });

        tv_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_outside.setBackgroundColor(Color.parseColor("#eba600"));
                tv_in_school.setBackgroundColor(Color.parseColor("#db261b"));

                //校外
                vp_school_inEndOutside.setCurrentItem(1);
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public void noData2Show() {

        // With no data there is nothing to show, so only the loading indicator is cleared, and
        // that method is empty here.
        cancelLoading();
    }

    @Override
    public void data2View(List<IntroductionBean> data) {

    }

    @Override
    public void networkException() {
        cancelLoading();
    }

    @Override
    public void onFailed(String reason) {

    }

    @Override
    public void checkTokenFailed() {
        // The user is told the account looks wrong, then LoginActivity opens and this screen
        // finishes so back does not return to it.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(ElegantDemeanorActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public String gettype() {
        // Supplies the type field to the presenter through the contract.
        return type;
    }
}
