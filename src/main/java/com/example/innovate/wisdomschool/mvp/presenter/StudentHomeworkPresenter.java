/*
 * Fetches the homework list without reading any parameters from the view and hands it to
 * data2View. The single request starts only when canExecute() allows it and is registered with
 * collectSubscription. A failure closes the loading indicator and forwards the error to
 * handleError if doIfCan accepts this subscriber. loadType is not used.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.StudentHomeworkBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentHomeworkContract;
import com.example.innovate.wisdomschool.mvp.model.StudentHomeworkModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class StudentHomeworkPresenter extends BasePresenterImp<StudentHomeworkContract.Imodel,StudentHomeworkContract.IView> {
    public StudentHomeworkPresenter(StudentHomeworkContract.IView mView) {
        super(mView);
    }

    @Override
    public void getNetData(String loadType) {
        if (canExecute()){
            collectSubscription(mModel.getHomeworkList(new AppSubscriber<List<StudentHomeworkBean>>(){
                @Override
                protected void onSuccess(List<StudentHomeworkBean> data) {
                    // Success calls no cancelLoading; only the failure path closes the indicator
                    // here.
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException e) {
                    mView.cancelLoading();
                    if (doIfCan( this)) {
                       handleError(e);
                    }
                }
            }));
        }
    }

    @Override
    protected StudentHomeworkContract.Imodel createModel() {
        return new StudentHomeworkModel();
    }
}
