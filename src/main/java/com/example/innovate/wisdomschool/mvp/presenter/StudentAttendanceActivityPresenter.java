/*
 * Handles a student's attendance for one lesson through four loadType values: "get" reads the
 * current attendance state, "add" and "out" call doAttendance, and "check" calls getSignOutInfo.
 * All four read the lesson id from the view at call time, and the two doAttendance calls also send
 * the value of getImei. Each result goes to its own view callback, so the view can tell which
 * request answered. The two doAttendance requests treat a socket timeout separately from other
 * errors.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.StudentAttendanceActivityBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentAttendanceActivityContract;
import com.example.innovate.wisdomschool.mvp.model.StudentAttendanceActivityModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.net.SocketTimeoutException;

/**
 * 选择签到类别Presenter
 */

public class StudentAttendanceActivityPresenter extends BasePresenterImp<StudentAttendanceActivityContract.Imodel, StudentAttendanceActivityContract.IView> {
    public StudentAttendanceActivityPresenter(StudentAttendanceActivityContract.IView mView) {
        super(mView);
    }

    @Override
    public void getNetData(String loadType) {
        if (canExecute()) {
            // The checks are separate ifs rather than else-if, but the four strings differ, so at
            // most one branch runs. An unknown value sends nothing, and a null loadType throws
            // NullPointerException here because equals is called on it.
            if (loadType.equals("get")) {
                collectSubscription(mModel.getAttendanceState(mView.getLessonId(), new AppSubscriber<StudentAttendanceActivityBean>() {
                    @Override
                    protected void onSuccess(StudentAttendanceActivityBean data) {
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
            if (loadType.equals("add")) {
                // The first argument is "1" here and "2" in the "out" branch. That code is the
                // only difference between the two doAttendance calls.
                collectSubscription(mModel.doAttendance("1", mView.getLessonId(), mView.getImei(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        mView.data2ViewAdd(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException) {
                            mView.data2onError("1");
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    protected void onFailed(ApiException e) {
                        // Failure handling matches the other branches: close loading, then run
                        // handleError only if doIfCan allows it.
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(e);
                        }
                    }
                }));
            }
            if (loadType.equals("out")) {
                collectSubscription(mModel.doAttendance("2", mView.getLessonId(), mView.getImei(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        mView.data2ViewOut(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout here is reported with the same "1" code as in the "add"
                        // branch, so data2onError cannot tell the two requests apart.
                        if (e instanceof SocketTimeoutException) {
                            mView.data2onError("1");
                        } else {
                            super.onError(e);
                        }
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
            if (loadType.equals("check")) {
                // The "check" result is delivered through data2ViewCheck, separate from
                // data2ViewOut, which receives the result of the "out" doAttendance call.
                collectSubscription(mModel.getSignOutInfo(mView.getLessonId(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        mView.data2ViewCheck(data);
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

    @Override
    protected StudentAttendanceActivityContract.Imodel createModel() {
        return new StudentAttendanceActivityModel();
    }
}
