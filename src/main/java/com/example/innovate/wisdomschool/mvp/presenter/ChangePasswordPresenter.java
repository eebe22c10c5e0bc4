/*
 * Sends a password change to the model, taking the current and new password from the view, and
 * routes the outcome back to the view. On success the parsed ContentInfo goes to data2View; on
 * failure loading is cancelled and the error may be handled. The model comes from createModel, and
 * the view's getters are read each time a request is built.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.ChangePasswordContract;
import com.example.innovate.wisdomschool.mvp.model.ChangePasswordModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class ChangePasswordPresenter extends BasePresenterImp<ChangePasswordContract.Imodel,ChangePasswordContract.IView>{
    public ChangePasswordPresenter(ChangePasswordContract.IView view) {
        super(view);
    }

    @Override
    protected ChangePasswordContract.Imodel createModel() {
        return new ChangePasswordModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()){
            // Both passwords are read when the request is built, so the view must hold them before
            // getNetData runs. The tag argument is ignored, and nothing is sent unless
            // canExecute() returns true.
            collectSubscription(mModel.changePassword(mView.getPassword(),mView.getResetPassword1(), new AppSubscriber<ContentInfo>() {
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
    }
}
