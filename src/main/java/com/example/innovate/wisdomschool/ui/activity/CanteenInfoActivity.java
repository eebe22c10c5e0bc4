/*
 * Shows a fixed canteen information page whose only behaviour is a back button that closes it; it
 * needs no presenter, so createPresenter returns null.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;

/*
校园餐界面
 */
public class CanteenInfoActivity extends BaseMvpActivity {

    private TextView tvBack;
    private TextView tvTitleName;

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_canteen_info;
    }

    @Override
    protected void initViews() {
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        tvTitleName.setText("自助厅介绍");
        tvBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        // The back listener is attached here rather than in registerEvents, which stays empty; it
        // only finishes this screen and returns to whatever launched it.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void registerEvents() {

    }

}
