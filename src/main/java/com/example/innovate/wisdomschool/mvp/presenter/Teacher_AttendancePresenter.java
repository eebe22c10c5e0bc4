/*
 * Fetches a page of attendance records for a class, using the page, row count and class id the
 * view returns, and delivers the list through data2View. The tag argument plays no part.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.AttendanceBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_AttendanceModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class Teacher_AttendancePresenter  extends BasePresenterImp<Teacher_AttendanceContract.Imodel, Teacher_AttendanceContract.IView> {
    public Teacher_AttendancePresenter(Teacher_AttendanceContract.IView view) {
        super(view);
    }

    @Override
    protected Teacher_AttendanceContract.Imodel createModel() {
        return new Teacher_AttendanceModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // The model method Attendance receives the three view values in page, rows, class-id
            // order. Nothing is sent when canExecute() is false.
            collectSubscription(mModel.Attendance(mView.getPage(),mView.getRows(),mView.getClazzId(), new AppSubscriber<List<AttendanceBean>>() {
                @Override
                protected void onSuccess(List<AttendanceBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // cancelLoading comes before the doIfCan check, so the indicator is cleared
                    // even when handleError is skipped.
                    mView.cancelLoading();
                    if(doIfCan(this))
                        handleError(apiException);

                }
            }));
        }
    }
}
