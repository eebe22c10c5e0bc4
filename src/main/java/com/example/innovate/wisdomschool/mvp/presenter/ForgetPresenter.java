/*
 * Handles two steps selected by the tag. "sms" calls retrievePasswordSMS with the phone number
 * from the view. "reset" sends phone, code and new password to retrievePassWord. Each step reports
 * to its own view callback, data2ViewSMS or data2View, and both share the same failure handling.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.ForgetContract;
import com.example.innovate.wisdomschool.mvp.model.ForgetModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class ForgetPresenter extends BasePresenterImp<ForgetContract.Imodel,ForgetContract.IView> {
    public ForgetPresenter(ForgetContract.IView iView) {
        super(iView);
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()){
            // tag.equals throws a NullPointerException on a null tag. Any tag other than "reset"
            // or "sms" sends nothing.
            if (tag.equals("reset")){
                // Phone, code and new password are all read at this point, so the view must
                // already hold the code the user entered.
                collectSubscription(mModel.retrievePassWord(mView.getPhone(), mView.getCode(), mView.getResetPassword(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        mView.data2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            }
            // This is a separate if rather than an else-if, but one string cannot equal both
            // literals, so at most one request is sent per call.
            if (tag.equals("sms")){
                collectSubscription(mModel.retrievePasswordSMS(mView.getPhone(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        mView.data2ViewSMS(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            }
        }
    }

    @Override
    protected ForgetContract.Imodel createModel() {
        return new ForgetModel();
    }
}
