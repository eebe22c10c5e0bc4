/*
 * Fetches a list of history class details from the model. Tag "get" fetches all of them, and tag
 * "search" fetches those matching a name from the view. Either result is shown through the same
 * data2View callback. Requests run only when canExecute() returns true, and both share one failure
 * path that cancels loading before deciding on error handling.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.HistoryClassDetailsContract;
import com.example.innovate.wisdomschool.mvp.model.HistoryClassDetailsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class HistoryClassDetailsPresenter extends BasePresenterImp<HistoryClassDetailsContract.Imodel,HistoryClassDetailsContract.IView>{
    public HistoryClassDetailsPresenter(HistoryClassDetailsContract.IView iView) {
        super(iView);
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()){
            // A null tag throws here. An unrecognised tag sends nothing and leaves the view
            // untouched.
            if (tag.equals("get")){
                collectSubscription(mModel.getHistoryClass(new AppSubscriber<List<HistoryClassDetailsBean>>() {
                    @Override
                    protected void onSuccess(List<HistoryClassDetailsBean> data) {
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
            if (tag.equals("search")){
                // The search name is read when the request is built. Both branches deliver the
                // same bean type to data2View, so the callback alone does not show which query
                // produced the list.
                collectSubscription(mModel.getSearchClass(mView.getName(), new AppSubscriber<List<HistoryClassDetailsBean>>() {
                    @Override
                    protected void onSuccess(List<HistoryClassDetailsBean> data) {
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

    @Override
    protected HistoryClassDetailsContract.Imodel createModel() {
        return new HistoryClassDetailsModel();
    }
}
