/*
 * Resets a forgotten password in two network steps. Tapping the code label checks the phone number
 * against a mobile-number pattern, asks the presenter for an "sms" request and starts a 60-second
 * countdown that blocks repeated taps. Tapping commit runs annotation-driven validation over the
 * four input fields and, on success, asks the presenter for a "reset" request. Replies come back
 * through data2ViewSMS and data2View, and the getters return the field text at the moment they are
 * called.
 */
package com.example.innovate.wisdomschool.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anet.channel.util.Utils;

import com.example.innovate.wisdomschool.R;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.contract.ForgetContract;
import com.example.innovate.wisdomschool.mvp.presenter.ForgetPresenter;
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

public class ForgetActivity extends BaseMvpActivity<ForgetPresenter> implements
        ForgetContract.IView, Validator.ValidationListener {

  private Button btnCommit;
  @NotEmpty(message = "验证码不能为空")
  private EditText etCode;
  /**
   * Exactly 11 characters, since min and max are both 11; this is a length check only, and the
   * digit pattern is checked separately before an SMS request.
   */
  @Length(max = 11, min = 11, message = "请输入正确的手机号")
  private EditText etPhone;
  @Length(max = 28, min = 1, message = "密码长度为1-28位")
  @Password(min = 1, message = "")
  private EditText etResetPassword1;
  /**
   * ConfirmPassword compares this field with the field annotated with Password, so the two
   * annotations have to stay together in this class.
   */
  @ConfirmPassword(message = "两次输入的密码不一致")
  private EditText etResetPassword2;
  private TextView tvBack;

  Validator validator;
  private TextView tvGetCode;
  private TimeCount time;

  @Override
  protected int layoutId() {
    return R.layout.activity_forget;
  }

  @Override
  protected void initViews() {
    tvBack = (TextView) findView(R.id.tv_back);
    btnCommit = (Button) findView(R.id.btn_commit);
    etPhone = (EditText) findView(R.id.et_phone);
    etCode = (EditText) findView(R.id.et_code);
    etResetPassword1 = (EditText) findView(R.id.et_reset_password1);
    etResetPassword2 = (EditText) findView(R.id.et_reset_password2);
    tvGetCode = (TextView) findView(R.id.tv_get_code);
  }

  @Override
  protected void init() {
    // The results of validate() arrive through onValidationSucceeded or onValidationFailed on this
    // activity.
    validator = new Validator(this);
    validator.setValidationListener(this);
    mStatusColorfulByCode = false;
    // 60000 ms in total with a tick every 1000 ms, which gives about sixty one-second updates of
    // the code label.
    time=new TimeCount(60000,1000);
  }

  class TimeCount extends CountDownTimer{
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      tvGetCode.setText("获取验证码");
      tvGetCode.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      tvGetCode.setClickable(false);
      // Integer division truncates, so 59400 ms left shows as 59.
      tvGetCode.setText(millisUntilFinished / 1000 + "秒后可重新获取");
    }
  }
  @Override
  protected void initData() {

  }

  @Override
  protected void registerEvents() {
    tvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    btnCommit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        validator.validate();

      }
    });
    tvGetCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String phoneNumber=etPhone.getText().toString();
        // Accepts 11 digits: a listed three-digit prefix followed by exactly eight digits. For
        // example, 13812345678 passes and 12012345678 fails.
        String regex="^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9])|(16[6]))\\d{8}$";
        if (!phoneNumber.matches(regex)||phoneNumber.isEmpty()){
          T.ss("请输入正确的手机号手机");
        }else {
          mPresenter.getNetData("sms");
          // The countdown starts as soon as the request is issued, whatever the reply turns out to
          // be.
          time.start();
        }
      }
    });
  }

  @Override
  protected ForgetPresenter createPresenter() {
    return new ForgetPresenter(this);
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
      T.ss("修改密码成功");
      // On success the returned data string is stored under "name", and the new password goes back
      // to the caller as the "password" extra with RESULT_OK.
      AbSharedUtil.putString(Utils.context, "name", data.getData());
      setResult(RESULT_OK, new Intent().putExtra("password", etResetPassword1.getText().toString()));
      finish();
    }else {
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
  public void onValidationSucceeded() {
    // The reset request is sent only when fastClick() returns true.
    if (fastClick()) {
     mPresenter.getNetData("reset");
    }
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Each failing EditText shows its own inline error, and any other view type falls back to a
    // short message.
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

 public String getPhone(){
    return etPhone.getText().toString();
  }

  public String getResetPassword(){
    return etResetPassword1.getText().toString();
  }

  public String getCode(){
    return etCode.getText().toString();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops pending ticks from updating the code label after the activity is destroyed.
    time.cancel();
  }

  @Override
  public void data2ViewSMS(ContentInfo data) {
    T.ss(data.getMessage());
  }
}
