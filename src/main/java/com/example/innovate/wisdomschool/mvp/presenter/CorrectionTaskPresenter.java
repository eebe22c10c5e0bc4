/*
 * Submits a correction for one task, with its id, score and remark read from the view, and passes
 * the returned PublicInfo to the view.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.CorrectionTaskContract;
import com.example.innovate.wisdomschool.mvp.model.CorrectionTaskModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class CorrectionTaskPresenter extends BasePresenterImp<CorrectionTaskContract.Imodel,CorrectionTaskContract.IView> {
    public CorrectionTaskPresenter(CorrectionTaskContract.IView iView) {
        super(iView);
    }

    @Override
    protected CorrectionTaskContract.Imodel createModel() {
        return new CorrectionTaskModel();
    }

    @Override
    public void getNetData(String tag) {
        // This presenter shows the loading indicator itself and never consults canExecute(), so
        // every call sends a request. onFailed cancels the indicator, but onSuccess does not
        // cancel it here.
        mView.showLoading();
        collectSubscription(mModel.setCorrentionTask(mView.getid(),mView.getscore(), mView.getremark(), new AppSubscriber<PublicInfo>() {
            @Override
            protected void onSuccess(PublicInfo data) {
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
