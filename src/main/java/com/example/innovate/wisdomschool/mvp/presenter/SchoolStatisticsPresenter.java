/*
 * Fetches the school-wide statistics list and passes it to data2View. No parameters are read from
 * the view: the model builds the request, and the presenter only wires the callbacks and collects
 * the subscription.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.SchoolStatisticsContract;
import com.example.innovate.wisdomschool.mvp.model.SchoolStatisticsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

/**
 * Function: 学校统计Presenter
 */

public class SchoolStatisticsPresenter extends BasePresenterImp<SchoolStatisticsContract.Imodel, SchoolStatisticsContract.IView> {

    public SchoolStatisticsPresenter(SchoolStatisticsContract.IView mView) {
        super(mView);
    }

    @Override
    protected SchoolStatisticsContract.Imodel createModel() {
        return new SchoolStatisticsModel();
    }

    @Override
    public void getNetData(String loadType) {
        // canExecute() gates the call, and loadType is ignored, so every value triggers the same
        // request.
        if (canExecute()){
            collectSubscription(mModel.getStatistics(new AppSubscriber<List<SchoolStatisticsBean>>() {
                @Override
                protected void onSuccess(List<SchoolStatisticsBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException e) {
                    // cancelLoading runs on every failure, before the doIfCan check decides
                    // whether handleError sees the error.
                    mView.cancelLoading();
                    if (doIfCan(this)) {
                        handleError(e);
                    }
                }
            }));
        }
    }
}
