/*
 * Drives a teacher's class session for one lesson: it either loads a page of student attendance
 * records or ends the class. getNetData picks the request from loadType and reads every parameter
 * from the view at call time, so paging and ids must be set on the view before each call. Both
 * requests are collected as subscriptions and report failure the same way.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_StartAttendanceContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_StartAttendanceModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

/**
 * 开始上课_Presenter
 */

public class StartAttendancePresenter extends BasePresenterImp<Teacher_StartAttendanceContract.Imodel, Teacher_StartAttendanceContract.IView> {
    public StartAttendancePresenter(Teacher_StartAttendanceContract.IView mView) {
        super(mView);
    }

    @Override
    protected Teacher_StartAttendanceContract.Imodel createModel() {
        return new Teacher_StartAttendanceModel();
    }

    @Override
    public void getNetData(String loadType) {
        if (canExecute()) {
            // Only the exact string "FinishClass" ends the class. The constant is on the left, so
            // a null loadType falls through to the attendance branch instead of throwing.
            if ("FinishClass".equals(loadType)) {
                collectSubscription(mModel.FinishClass(mView.getLessonId(), new AppSubscriber<PublicInfo>() {
                    @Override
                    protected void onSuccess(PublicInfo data) {
                        // The view receives only the success flag from PublicInfo, not the whole
                        // response.
                        mView.finishClass(data.isSuccess());
                    }

                    @Override
                    protected void onFailed(ApiException e) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(e);
                        }
                    }
                }));
            } else {
                // Any loadType other than "FinishClass" lands here. Page, rows, class id and
                // lesson id are passed to the model in that order.
                collectSubscription(mModel.StartAttendance(mView.getPage(), mView.getRows(), mView.getClazzId(), mView.getLessonId(), new AppSubscriber<List<Teacher_studentsAttendanceListBean>>() {
                    @Override
                    protected void onSuccess(List<Teacher_studentsAttendanceListBean> data) {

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
        }
    }
}
