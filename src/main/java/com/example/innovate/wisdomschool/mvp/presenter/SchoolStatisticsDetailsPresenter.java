/*
 * Loads school statistics for one teacher and hands the list to the view. getNetData reads the
 * teacher id from the view when the request starts, asks the model for a list of
 * SchoolStatisticsBean, and registers the returned subscription with collectSubscription. The view
 * is both the source of the input and the target of the output, so getTeacherId must already
 * return the right id when getNetData is called.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.SchoolStatisticsDetailsContract;
import com.example.innovate.wisdomschool.mvp.model.SchoolStatisticsDetailsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

/**
 * Function: 学校统计详情Presenter
 */

public class SchoolStatisticsDetailsPresenter extends BasePresenterImp<SchoolStatisticsDetailsContract.Imodel,SchoolStatisticsDetailsContract.IView> {
    public SchoolStatisticsDetailsPresenter(SchoolStatisticsDetailsContract.IView mView) {
        super(mView);
    }

    @Override
    protected SchoolStatisticsDetailsContract.Imodel createModel() {
        return new SchoolStatisticsDetailsModel();
    }

    @Override
    public void getNetData(String loadType) {
        // The whole request is skipped when canExecute() returns false, and loadType is never
        // read, so every value sends the same request.
        if (canExecute()){
            collectSubscription(mModel.getStatisticsDetails(mView.getTeacherId(),new AppSubscriber<List<SchoolStatisticsBean>>(){

                @Override
                protected void onSuccess(List<SchoolStatisticsBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException e) {
                    // Only the failure path calls cancelLoading; success passes the list on
                    // without it. The error reaches handleError only when doIfCan accepts this
                    // subscriber.
                    mView.cancelLoading();
                    if (doIfCan( this)) {
                        handleError(e);
                    }
                }
            }));
        }
    }
}
