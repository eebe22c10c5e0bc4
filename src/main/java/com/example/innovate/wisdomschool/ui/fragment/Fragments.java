/*
 * Placeholder MVP fragment with no presenter: createPresenter returns null. It inflates the
 * fragments layout and finds the tv view only into a local. Every other lifecycle hook and the
 * click handler are left empty.
 */
package com.example.innovate.wisdomschool.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.ui.base.BaseMvpFragment;

public class Fragments extends BaseMvpFragment implements View.OnClickListener {
    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragments;
    }

    @Override
    protected void initViews() {
        TextView tv = findView(R.id.tv);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {

    }

    @Override
    public void onClick(View v) {

    }

}
