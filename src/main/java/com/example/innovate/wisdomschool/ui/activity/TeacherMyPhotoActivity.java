/*
 * Inflates activity_teacher_myphoto and does nothing else: it has no presenter, and initViews,
 * init, initData and registerEvents are all empty.
 */
package com.example.innovate.wisdomschool.ui.activity;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;

public class TeacherMyPhotoActivity extends BaseMvpActivity {

    @Override
    protected BasePresenterImp createPresenter() {
        // Returns null, so no code here may call a presenter.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_teacher_myphoto;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void registerEvents() {

    }
}
