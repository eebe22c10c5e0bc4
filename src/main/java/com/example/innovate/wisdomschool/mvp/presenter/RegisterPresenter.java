/*
 * Submits a registration built from seven values that the view supplies and passes the ContentInfo
 * response to data2View. The tag argument is ignored.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.RegisterContract;
import com.example.innovate.wisdomschool.mvp.model.RegisterModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class RegisterPresenter extends BasePresenterImp<RegisterContract.Imodel, RegisterContract.IView> {

    public RegisterPresenter(RegisterContract.IView view) {
        super(view);
    }

    @Override
    protected RegisterContract.Imodel createModel() {
        return new RegisterModel();
    }


    @Override
    public void getNetData(String tag) {
        if (canExecute()) {//判断views层存在
            // Username, password, class id, name, tel, papers number and department are read in
            // this order when the request is built, so the view must have them filled before
            // getNetData runs. When canExecute() is false, nothing is sent.
            collectSubscription(mModel.Register(mView.getUsername(), mView.getPassword(),
                            mView.getClazzId(), mView.getName(), mView.getTel(),
                            mView.getPapersNum(), mView.getDepartment(),
                            new AppSubscriber<ContentInfo>() {
                                @Override
                                protected void onSuccess(ContentInfo data) {
                                    // The response goes to the view unchanged; the presenter does
                                    // no success check.
                                    mView.data2View(data);
                                }

                                @Override
                                protected void onFailed(ApiException apiException) {
                                    // On failure, loading is cleared first, and handleError then
                                    // runs only if doIfCan allows it.
                                    mView.cancelLoading();
                                    if (doIfCan(this)) {
                                        handleError(apiException);
                                    }
                                }
                            }));
        }
    }
}
