/*
 * Loads introduction entries of the type the view supplies and passes the list to the view. The
 * tag is ignored, and the request goes out only when canExecute() returns true.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.IntroductionBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.IntroductionContract;
import com.example.innovate.wisdomschool.mvp.model.IntroductionModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class IntroductionPresenter extends BasePresenterImp<IntroductionContract.Imodel,IntroductionContract.IView>{
    public IntroductionPresenter(IntroductionContract.IView iView) {
        super(iView);
    }

    @Override
    protected IntroductionContract.Imodel createModel() {
        return new IntroductionModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // The type is read from the view when the request is built, so changing it afterwards
            // does not alter a request already sent.
            collectSubscription(mModel.getIntroduction(mView.gettype(), new AppSubscriber<List<IntroductionBean>>() {
                @Override
                protected void onSuccess(List<IntroductionBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // On failure the loading indicator is cancelled first, whether or not
                    // handleError then runs.
                    mView.cancelLoading();
                    if (doIfCan(this)) {
                        handleError(apiException);
                    }
                }
            }));
        }
    }
}
