/*
 * Submits a student's course quality assessment in one of two forms chosen by loadType. "lesson"
 * sends the student id, lesson id, assessment map and the value of getImei, while "clazz" sends
 * only the assessment map to endAssessment. Unlike the other presenters here, this one calls
 * showLoading itself before sending and closes the indicator on both success and failure. Results
 * arrive on data2View or data2ViewClazz, depending on the branch.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentCourseQualityAssessmentContract;
import com.example.innovate.wisdomschool.mvp.model.StudentCourseQualityAssessmentModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

/**
 * 课程质量评估Presenter
 */

public class StudentCourseQualityAssessmentPresenter extends BasePresenterImp<StudentCourseQualityAssessmentContract.Imodel, StudentCourseQualityAssessmentContract.IView> {

    public StudentCourseQualityAssessmentPresenter(StudentCourseQualityAssessmentContract.IView mView) {
        super(mView);
    }

    @Override
    protected StudentCourseQualityAssessmentContract.Imodel createModel() {
        return new StudentCourseQualityAssessmentModel();
    }

    @Override
    public void getNetData(String loadType) {
        if (canExecute()) {
            // showLoading runs before the loadType check. Callers must pass "lesson" or "clazz",
            // because any other value leaves the indicator shown with no request to close it, and
            // a null loadType throws at the first equals.
            mView.showLoading();
            if (loadType.equals("lesson")) {
                collectSubscription(mModel.Assessment(mView.getStudentId(), mView.getLessonId(), mView.getAssessmentMap(), mView.getImei(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        // Loading is closed before the result is handed over, so the indicator is
                        // already gone when data2View runs.
                        mView.cancelLoading();
                        mView.data2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException e) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(e);
                        }
                    }
                }));

            }
            // This branch uses only getAssessmentMap from the view; no student, lesson or device
            // id is sent.
            if (loadType.equals("clazz")) {
                collectSubscription(mModel.endAssessment(mView.getAssessmentMap(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        mView.cancelLoading();
                        mView.data2ViewClazz(data);
                    }

                    @Override
                    protected void onFailed(ApiException e) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(e);
                        }
                    }
                }));
            }

        }
    }
}
