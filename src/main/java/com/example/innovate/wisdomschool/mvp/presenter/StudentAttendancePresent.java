/*
 * Loads one page of a class's sign-in records and gives the list to the view. Page, row count and
 * class id are read from the view when the request starts, so the view must update them before
 * each call for paging to move forward.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.StudentAttendanceBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentAttendanceContract;
import com.example.innovate.wisdomschool.mvp.model.StudentAttendanceModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

/**
 * 班级签到明细_Presenter
 */

public class StudentAttendancePresent extends BasePresenterImp<StudentAttendanceContract.Imodel, StudentAttendanceContract.IView> {

    public StudentAttendancePresent(StudentAttendanceContract.IView mView) {
        super(mView);
    }

    @Override
    protected StudentAttendanceContract.Imodel createModel() {
        return new StudentAttendanceModel();
    }

    @Override
    public void getNetData(String loadType) {
        // canExecute() decides whether anything is sent, and loadType is not consulted.
        if (canExecute()) {
            collectSubscription(mModel.Attendance(mView.getPage(), mView.getRows(), mView.getClazzId(), new AppSubscriber<List<StudentAttendanceBean>>() {
                @Override
                protected void onSuccess(List<StudentAttendanceBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException e) {
                    // Only the failure path closes the loading indicator; success hands the list
                    // over without calling cancelLoading.
                    mView.cancelLoading();
                    if (doIfCan(this)) {
                        handleError(e);
                    }
                }
            }));
        }

    }
}
