/*
 * Requests the photo list with no arguments and passes the result to data2View. The request starts
 * only when canExecute() is true, and its subscription is kept through collectSubscription.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentPhotoContract;
import com.example.innovate.wisdomschool.mvp.model.StudentPhotoModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class StudentPhotoPresenter extends BasePresenterImp<StudentPhotoContract.Imodel,StudentPhotoContract.IView> {
    public StudentPhotoPresenter(StudentPhotoContract.IView mView) {
        super(mView);
    }

    @Override
    public void getNetData(String loadType) {
        // loadType is ignored, so any value, including null, sends the same request.
        if (canExecute()){
            collectSubscription(mModel.getPhoto(new AppSubscriber<List<MyPhotoBean>>(){

                @Override
                protected void onSuccess(List<MyPhotoBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException e) {
                    // The indicator is closed first, so this happens even when doIfCan rejects
                    // this subscriber and handleError is skipped.
                    mView.cancelLoading();
                    if (doIfCan( this)) {
                        handleError(e);
                    }
                }
            }));
        }
    }

    @Override
    protected StudentPhotoContract.Imodel createModel() {
        return new StudentPhotoModel();
    }
}
