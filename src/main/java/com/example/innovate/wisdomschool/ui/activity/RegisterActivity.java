/*
 * Collects a person's registration details for a class, checks them with Saripaar annotations on
 * the input fields, and submits them through RegisterPresenter. Tapping commit only runs the
 * validator. On success the presenter request starts, and the presenter reads the form back
 * through the getter methods. On failure each error is attached to its field. When the server
 * reports success, the username is saved to shared preferences and the password is handed back to
 * the caller as the activity result before the screen closes. The class id and name come from the
 * launching intent's "id" and "name" extras.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anet.channel.util.Utils;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.contract.RegisterContract;
import com.example.innovate.wisdomschool.mvp.presenter.RegisterPresenter;
import com.example.innovate.wisdomschool.ui.base.BaseMvpActivity;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;
import com.example.innovate.wisdomschool.utils.T;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.IView, Validator.ValidationListener {

    private TextView tvBack;
    private TextView tvClazzName;
    private Button btnCommit;

    @NotEmpty(message = "姓名不能为空")
    private EditText etName;
    /**
     * Only the length is checked: the field must hold exactly 11 characters.
     */
    @Length(max = 11, min = 11, message = "请输入正确的手机号")
    private EditText etPhone;
    @Length(max = 30, min = 3, message = "账号长度为3-30位，允许数字和英文字母自由组合")
    private EditText etUsername;
    @Length(max = 28, min = 1, message = "密码长度为1-28位")
    @Password(min = 1, message = "")
    private EditText etResetPassword1;
    @ConfirmPassword(message = "两次输入的密码不一致")
    private EditText etResetPassword2;
    /**
     * Exactly 18 characters are required. getPapersNum upper-cases the value before it is sent, so
     * a trailing lowercase letter is accepted.
     */
    @Length(max = 18, min = 18, message = "请输入正确的身份证号")
    private EditText etPapersNum;
    @NotEmpty(message = "工作单位及职务不能为空")
    private EditText etDepartment;

    /**
     * Built in init and fired from the commit button. It reads the annotated EditText fields of
     * this activity, so those fields must be bound in initViews first.
     */
    Validator validator;

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {

        tvBack = (TextView) findView(R.id.tv_back);
        tvClazzName = (TextView) findView(R.id.tv_clazz_name);
        btnCommit = (Button) findView(R.id.btn_commit);
        etName = (EditText) findView(R.id.et_name);
        etPhone = (EditText) findView(R.id.et_phone);
        etUsername = (EditText) findView(R.id.et_username);
        etResetPassword1 = (EditText) findView(R.id.et_reset_password1);
        etResetPassword2 = (EditText) findView(R.id.et_reset_password2);
        etPapersNum = (EditText) findView(R.id.et_papers_num);
        etDepartment = (EditText) findView(R.id.et_department);
    }

    @Override
    protected void init() {
        validator = new Validator(this);
        // Results come back to this activity through onValidationSucceeded and onValidationFailed.
        validator.setValidationListener(this);
        mStatusColorfulByCode = false;
    }

    @Override
    protected void initData() {
        tvClazzName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void registerEvents() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent from here. The request is made only from onValidationSucceeded.
                validator.validate();
            }
        });
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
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
            T.ss("注册成功");
            // The entered username is stored under the key "name" in shared preferences.
            AbSharedUtil.putString(Utils.context, "name", etUsername.getText().toString());
            // The caller receives RESULT_OK with the plain password in the "password" extra in
            // onActivityResult.
            setResult(RESULT_OK, new Intent().putExtra("password", etResetPassword1.getText().toString()));
            finish();
        }else {
            // On failure the server's message is shown and the form stays open for correction.
            T.ss(data.getMessage());
        }
    }

    @Override
    public void networkException() {

    }

    @Override
    public void onFailed(String reason) {
        T.ss(reason);
    }

    @Override
    public void checkTokenFailed() {

    }

    @Override
    public String getUsername() {
        return etUsername.getText().toString();
    }

    @Override
    public String getPassword() {
        return etResetPassword1.getText().toString();
    }

    @Override
    public String getClazzId() {
        // This is read from the intent on each call, so it is null if the screen was started
        // without an "id" extra.
        return getIntent().getStringExtra("id");
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getTel() {
        return etPhone.getText().toString();
    }

    @Override
    public String getPapersNum() {
        // Upper-cased before sending, so a final "x" is submitted as "X".
        return etPapersNum.getText().toString().toUpperCase();
    }

    @Override
    public String getDepartment() {
        return etDepartment.getText().toString();
    }

    @Override
    public void onValidationSucceeded() {
        // The presenter request is made only when fastClick() returns true. The empty string is
        // passed as its argument.
        if (fastClick())
            mPresenter.getNetData("");
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field gets one error. getCollatedErrorMessage joins the messages when a
        // field breaks several rules, for example the first password breaking both @Length and
        // @Password. EditText errors are shown inline on the field, and any other view's error is
        // shown as a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                T.ss(message);
            }
        }
    }
}
