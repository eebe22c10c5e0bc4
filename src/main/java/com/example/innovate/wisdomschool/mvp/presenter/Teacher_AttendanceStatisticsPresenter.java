/*
 * Handles four attendance operations for a lesson, chosen by the tag passed to getNetData: a paged
 * student attendance list, a change to one student's attendance, finishing the class and, for any
 * other tag, the attendance statistics of a class and lesson. Every branch shows loading before
 * its request and cancels it in both the success and failure callbacks, so the indicator is paired
 * in each outcome. Each branch sends its result to its own view method, and failures reach
 * handleError only when doIfCan(this) allows.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.Teacher_AttendanceStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceStatisticsContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_AttendanceStatisticsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class Teacher_AttendanceStatisticsPresenter  extends BasePresenterImp<Teacher_AttendanceStatisticsContract.Imodel, Teacher_AttendanceStatisticsContract.IView> {
public Teacher_AttendanceStatisticsPresenter(Teacher_AttendanceStatisticsContract.IView view) {
        super(view);
    }

    @Override
    protected Teacher_AttendanceStatisticsContract.Imodel createModel() {
        return new Teacher_AttendanceStatisticsModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // Each tag comparison puts the literal first, so a null tag reaches the final
            // statistics branch instead of throwing.
            if("StudentsAttendanceList".equals(tag)) {
                mView.showLoading();
                // The arguments are page, rows, lesson id and class id, all read from the view
                // when the request starts.
                collectSubscription(mModel.setStudentsAttendanceList(mView.getpage(),mView.getrows(),mView.getLessonId(),mView.getclazzId(),new AppSubscriber<List<Teacher_studentsAttendanceListBean>>() {
                    @Override
                    protected void onSuccess(List<Teacher_studentsAttendanceListBean> data) {
                        mView.cancelLoading();
                        mView.data2ViewStudents(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if(doIfCan(this))
                            handleError(apiException);
                    }
                }));
            }else if("modifyAttendance".equals(tag)) {
                mView.showLoading();
                // Sends the student id, the lesson id and the two values from getresult and
                // getresult1, then hands the returned PublicInfo to modifyAttendanceData2View
                // unchanged.
                collectSubscription(mModel.setRevisionAttendanc(mView.getstudentId(),mView.getLessonId(),mView.getresult(),mView.getresult1(), new AppSubscriber<PublicInfo>() {
                    @Override
                    protected void onSuccess(PublicInfo data) {
                        mView.cancelLoading();
                        mView.modifyAttendanceData2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if(doIfCan(this))
                            handleError(apiException);
                    }
                }));
            }else if("FinishClass".equals(tag)){
                mView.showLoading();
                collectSubscription(mModel.FinishClass(mView.getLessonId(),new AppSubscriber<PublicInfo>() {
                    @Override
                    protected void onSuccess(PublicInfo data) {
                        mView.cancelLoading();
                        // Only the boolean from isSuccess reaches the view, so finishClass
                        // receives true or false rather than the whole PublicInfo.
                        mView.finishClass(data.isSuccess());
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if(doIfCan(this))
                            handleError(apiException);
                    }
                }));

            }else{
                mView.showLoading();
                // Unlike the list branch, this request takes the class id before the lesson id and
                // has no paging arguments.
                collectSubscription(mModel.setAttendanceStatistics(mView.getclazzId(),mView.getLessonId(),new AppSubscriber<Teacher_AttendanceStatisticsBean>() {
                    @Override
                    protected void onSuccess(Teacher_AttendanceStatisticsBean data) {
                        mView.cancelLoading();
                        mView.data2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this))
                            handleError(apiException);
                    }
                }));
            }
        }
    }

}
