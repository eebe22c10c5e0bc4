/*
 * Empty dialog that only inflates dialog_test through BaseDialog; every view, event, data and
 * teardown hook is left blank.
 */
package com.example.innovate.wisdomschool.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.ui.base.BaseDialog;

public class TestDialog extends BaseDialog {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the same setDefaultRightMod setup as MemberListDialog after the base onCreate.
        setDefaultRightMod();
    }

    @Override
    protected int dialogLayoutId() {
        return R.layout.dialog_test;
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void registerEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void destroy() {

    }
}
