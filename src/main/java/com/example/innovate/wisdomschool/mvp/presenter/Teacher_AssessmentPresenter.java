/*
 * Requests one page of assessment entries for a class and passes the list to the view. Page, row
 * count and class id are read from the view on each getNetData call, and the tag argument is
 * ignored.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.Teacher_AssessmentBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AssessmentContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_AssessmentModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class Teacher_AssessmentPresenter  extends BasePresenterImp<Teacher_AssessmentContract.Imodel, Teacher_AssessmentContract.IView> {
    public Teacher_AssessmentPresenter(Teacher_AssessmentContract.IView view) {
        super(view);
    }

    @Override
    protected Teacher_AssessmentContract.Imodel createModel() {
        return new Teacher_AssessmentModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // The request is made only when canExecute() returns true, and its subscription is
            // passed to collectSubscription.
            collectSubscription(mModel.getAssessment(mView.getpage(),mView.getrows(),mView.getclazzId(),new AppSubscriber<List<Teacher_AssessmentBean>>(){
                @Override
                protected void onSuccess(List<Teacher_AssessmentBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // Loading is cancelled on every failure, while handleError runs only if
                    // doIfCan(this) is true.
                    mView.cancelLoading();
                    if(doIfCan(this))
                        handleError(apiException);
                }
            }));
        }
    }
}
