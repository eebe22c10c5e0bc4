/*
 * Loads the student-room data for a StudentRoomContract view. getNetData asks the StudentRoomModel
 * built in createModel for the data and passes the result to the view, ignoring the tag argument.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.StudentRoomBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentRoomContract;
import com.example.innovate.wisdomschool.mvp.model.StudentRoomModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

public class StudentRoomPresenter extends BasePresenterImp<StudentRoomContract.Imodel, StudentRoomContract.IView> {
    public StudentRoomPresenter(StudentRoomContract.IView view) {
        super(view);
    }
    @Override
    public void getNetData(String tag) {
        // Nothing is requested when canExecute() returns false. Otherwise the subscription
        // returned by the model is handed to collectSubscription.
        if (canExecute()) {
            collectSubscription(mModel.getStudentRoom(new AppSubscriber<StudentRoomBean>() {
                @Override
                protected void onSuccess(StudentRoomBean data) {

                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                   // On failure the loading indicator is cancelled first, and handleError runs
                   // only when doIfCan(this) returns true.
                   mView.cancelLoading();
                    if(doIfCan(this))
                    handleError(apiException);
                }
            }));
        }
    }

    @Override
    protected StudentRoomContract.Imodel createModel() {
        return new StudentRoomModel();
    }
}
