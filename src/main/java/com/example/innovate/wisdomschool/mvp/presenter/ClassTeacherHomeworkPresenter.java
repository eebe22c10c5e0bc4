/*
 * Loads the list of class-teacher homework entries from the model and hands it to the view. The
 * request takes no input from the view and ignores the tag. It is sent only when canExecute()
 * returns true.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.ClassTeacherHomeworkBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.ClassTeacherHomeworkContract;
import com.example.innovate.wisdomschool.mvp.model.ClassTeacherHomeworkModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class ClassTeacherHomeworkPresenter extends BasePresenterImp<ClassTeacherHomeworkContract.Imodel,ClassTeacherHomeworkContract.IView>{
    public ClassTeacherHomeworkPresenter(ClassTeacherHomeworkContract.IView iView) {
        super(iView);
    }

    @Override
    protected ClassTeacherHomeworkContract.Imodel createModel() {
        return new ClassTeacherHomeworkModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()){
            collectSubscription(mModel.getClassTeacher(new AppSubscriber<List<ClassTeacherHomeworkBean>>() {
                @Override
                protected void onSuccess(List<ClassTeacherHomeworkBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // The loading indicator is cancelled on every failure before doIfCan decides
                    // whether handleError runs, so it is cancelled even when handleError is
                    // skipped.
                    mView.cancelLoading();
                    if (doIfCan(this)) {
                        handleError(apiException);
                    }
                }
            }));
        }
    }
}
