/*
 * Routes three kinds of request by tag: a version-update check, a fetch of the type data shown
 * through data2ViewPsType, and the default login using the user name and password read from the
 * view. Each result goes to its own view callback, and each subscription is passed to
 * collectSubscription. Tag comparisons put the literal first, so a null tag does not throw and
 * falls through to login.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.LoginBean;
import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.helper.LHelper;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.LoginContract;
import com.example.innovate.wisdomschool.mvp.model.LoginModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class LoginPresenter extends BasePresenterImp<LoginContract.Imodel, LoginContract.IView> {


    public LoginPresenter(LoginContract.IView view) {
        super(view);
    }

    @Override
    protected LoginContract.Imodel<LoginBean> createModel() {
        // Supplies LoginModel, which backs mModel for all three requests.
        return new LoginModel();
    }

    @Override
    public void getNetData(String tag) {

        if (canExecute()) {//判断vies层存在
            // The version check shows no loading indicator, unlike the other two branches.
            if("VersionUpdate".equals(tag)){
                collectSubscription(mModel.versionUpdate(new AppSubscriber<PublicInfo>() {//调用Model的获取数据的方法
                    @Override
                    protected void onSuccess(PublicInfo data) {
                        mView.getUpdateVersion(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        // A failed version check is only logged, through LHelper.e with an empty
                        // tag and the exception message. handleError is not called, so this path
                        // shows the user no error.
                        mView.cancelLoading();
                        String msg = apiException.getMessage();
                        LHelper.e("", "" + msg);
                    }
                }));
            }else if("psType".equals(tag)){
                mView.showLoading();
                collectSubscription(mModel.getCode(new AppSubscriber<TeacherPs_typeBean>() {//调用Model的获取数据的方法
                    @Override
                    protected void onSuccess(TeacherPs_typeBean data) {
                        mView.data2ViewPsType(data);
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
            else{
                // Any tag other than the two above, including null, reaches this branch and logs
                // in with the credentials the view holds at this moment.
                mView.showLoading();
                collectSubscription(mModel.login(mView.getUserName(), mView.getPassWord(),//调用Model的获取数据的方法
                        new AppSubscriber<LoginBean>() {
                            @Override
                            protected void onSuccess(LoginBean data) {
                                mView.data2View(data);
                            }

                            @Override
                            protected void onFailed(ApiException apiException) {
                                // cancelLoading comes first, so the indicator shown above is
                                // dismissed even when doIfCan rejects this subscriber.
                                mView.cancelLoading();
                                if (doIfCan(this)) {
                                    handleError(apiException);
                                }
                            }
                        }));
            }
        }
    }
}
