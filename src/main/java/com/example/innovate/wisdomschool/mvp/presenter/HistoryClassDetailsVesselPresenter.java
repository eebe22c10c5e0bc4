/*
 * Sends the id held by the view to the model's getHistoryClassGraduation call and passes the
 * PublicInfo reply to the view. The tag is ignored, and nothing is sent unless canExecute()
 * returns true.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.HistoryClassDetailsVesselContrct;
import com.example.innovate.wisdomschool.mvp.model.HistoryClassDetailsVesselModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class HistoryClassDetailsVesselPresenter extends BasePresenterImp<HistoryClassDetailsVesselContrct.Imodel,HistoryClassDetailsVesselContrct.IView>{
    public HistoryClassDetailsVesselPresenter(HistoryClassDetailsVesselContrct.IView iView) {
        super(iView);
    }

    @Override
    protected HistoryClassDetailsVesselContrct.Imodel createModel() {
        return new HistoryClassDetailsVesselModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()){
            // The id is read from the view when the request is built, so it must be set before
            // getNetData is invoked.
            collectSubscription(mModel.getHistoryClassGraduation(mView.getid(), new AppSubscriber<PublicInfo>() {
                @Override
                protected void onSuccess(PublicInfo publicInfo) {
                    mView.data2View(publicInfo);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // Loading is cancelled on every failure, even when doIfCan rules out
                    // handleError.
                    mView.cancelLoading();
                    if (doIfCan(this)) {
                        handleError(apiException);
                    }
                }
            }));
        }
    }
}
