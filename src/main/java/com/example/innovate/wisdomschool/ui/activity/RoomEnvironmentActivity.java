/*
 * Shows a static page with a title and a back button, and loads no data. initViews fills the title
 * and reveals the back button. init makes the back button close the screen, so tvBack must already
 * be found by then.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;

public class RoomEnvironmentActivity extends BaseMvpActivity {


    ////标题////
    private TextView tvTitleName;
    private TextView tvBack;
    ////标题////

    @Override
    protected int layoutId() {
        return R.layout.activity_room_environment;
    }

    @Override
    protected void initViews() {
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);

        // The title text is set in code, not taken from the layout.
        tvTitleName.setText("雅间环境");
        tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected void init() {

        // The back listener is attached in init rather than in registerEvents, which is left
        // empty.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
}
