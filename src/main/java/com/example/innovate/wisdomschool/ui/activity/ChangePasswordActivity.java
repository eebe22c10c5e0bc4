/*
 * Collects the old password and a new one typed twice, checks them on the device, and asks the
 * presenter to submit the change; the values are exposed to the presenter through getPassword and
 * getResetPassword1. On success the task is cleared and the login screen opens. A failed token
 * check also sends the user to the login screen.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.contract.ChangePasswordContract;
import com.example.innovate.wisdomschool.mvp.presenter.ChangePasswordPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.T;

public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordPresenter> implements View.OnClickListener, ChangePasswordContract.IView {

    private TextView tvTitleName;
    private TextView tvBack;
    private TextView etPassword;
    private TextView etResetPassword1;
    private TextView etResetPassword2;
    private Button btnCommit;
    /**
     * These are filled only after all three fields pass the empty checks, so the getters return
     * the values of the last accepted attempt.
     */
    private String password = "";
    private String resetPassword1 = "";
    private String resetPassword2 = "";

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        tvTitleName = (TextView) findView(R.id.tv_titlename);
        tvBack = (TextView) findView(R.id.tv_back);
        tvTitleName.setText("修改密码");
        tvBack.setVisibility(View.VISIBLE);
        etPassword = (TextView) findView(R.id.et_password);
        etResetPassword1 = (TextView) findView(R.id.et_reset_password1);
        etResetPassword2 = (TextView) findView(R.id.et_reset_password2);
        btnCommit = (Button) findView(R.id.btn_commit);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (fastClick()) {
            switch (v.getId()) {
                case R.id.tv_back:
                    finish();
                    break;
                case R.id.btn_commit:
                    // The fields are checked in order (old, new, confirm), and the first empty one
                    // stops the commit with its own prompt; the text is not trimmed, so spaces
                    // count as input.
                    if (etPassword.getText().toString().isEmpty()){
                        T.ss("旧密码不能为空");
                        return;
                    }else if (etResetPassword1.getText().toString().isEmpty()){
                        T.ss("新密码不能为空");
                        return;
                    }else if (etResetPassword2.getText().toString().isEmpty()){
                        T.ss("新确认密码不能为空");
                        return;
                    }
                    password = etPassword.getText().toString();
                    resetPassword2 = etResetPassword2.getText().toString();
                    resetPassword1 = etResetPassword1.getText().toString();
                    // The confirmation must match the first new entry exactly. On a mismatch both
                    // new-password boxes are cleared while the old password stays, and only a
                    // matching pair reaches the presenter.
                    if (resetPassword1.equals(resetPassword2)){
                        mPresenter.getNetData("");
                    }else {
                        T.ss("两次输入的密码不一致");
                        etResetPassword1.setText("");
                        etResetPassword2.setText("");
                    }
                    break;

            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void noData2Show() {

    }

    @Override
    public void data2View(ContentInfo data) {
        if (data.isSuccess()){
            T.ss("修改成功");
            // CLEAR_TASK together with NEW_TASK empties the current task, this screen included, so
            // the login screen is left alone and back cannot return to the old session.
            Intent intent = new Intent(this,LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            T.ss(data.getMessage());
        }
    }

    @Override
    public void networkException() {

    }

    /**
     * Failure messages are ignored here, so a failed request shows no prompt.
     */
    @Override
    public void onFailed(String s) {

    }

    @Override
    public void checkTokenFailed() {
        // Unlike a successful change, this opens the login screen without clearing the task and
        // finishes only this screen, so earlier screens stay beneath it.
        T.ss("检测到您的账号异常, 请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String getPassword() {
        return password;
    }

    /**
     * Only the first new-password entry is exposed; the confirmation is used only for the match
     * check.
     */
    @Override
    public String getResetPassword1() {
        return resetPassword1;
    }
}
