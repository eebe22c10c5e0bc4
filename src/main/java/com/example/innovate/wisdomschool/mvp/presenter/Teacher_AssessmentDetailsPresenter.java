/*
 * Loads teacher assessment details for a lesson in one of two forms, chosen by tag. With tag
 * "AssessmentDetails" it requests a paged list of Teacher_AssessmentDetailsSDBean entries; with
 * any other tag, null included, it requests a single Teacher_AssessmentDetailsBean. Both requests
 * pass the view's lesson id and type, and each result goes to its own view callback. Both failure
 * paths cancel loading before the doIfCan-gated handleError.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsBean;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsSDBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AssessmentDetailsContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_AssessmentDetailsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class Teacher_AssessmentDetailsPresenter  extends BasePresenterImp<Teacher_AssessmentDetailsContract.Imodel, Teacher_AssessmentDetailsContract.IView> {
    public Teacher_AssessmentDetailsPresenter(Teacher_AssessmentDetailsContract.IView view) {
        super(view);
    }

    @Override
    protected Teacher_AssessmentDetailsContract.Imodel createModel() {
        return new Teacher_AssessmentDetailsModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            if("AssessmentDetails".equals(tag)){
                // Page, rows, lesson id and type are read from the view at the moment of the call
                // and passed in that order, so a later getNetData call picks up any new page the
                // view reports.
                collectSubscription(mModel.getAssessmentDetailsSD(mView.getpage(),mView.getrows(),mView.getlessonId(),mView.getype(),new AppSubscriber<List<Teacher_AssessmentDetailsSDBean>>() {
                    @Override
                    protected void onSuccess(List<Teacher_AssessmentDetailsSDBean> data) {
                        mView.data2ViewDetailsSD(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if(doIfCan(this))
                            handleError(apiException);
                    }
                }));


            }else {
                collectSubscription(mModel.getAssessmentDetails(mView.getlessonId(),mView.getype(),new AppSubscriber<Teacher_AssessmentDetailsBean>() {
                    @Override
                    protected void onSuccess(Teacher_AssessmentDetailsBean data) {
                        // A null result is dropped here, leaving the view as it was. Its loading
                        // state is also untouched, since in this branch only onFailed calls
                        // cancelLoading.
                        if(data!=null) {
                            mView.data2View(data);

                        }
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if(doIfCan(this))
                            handleError(apiException);
                    }
                }));
            }
        }
    }
}
