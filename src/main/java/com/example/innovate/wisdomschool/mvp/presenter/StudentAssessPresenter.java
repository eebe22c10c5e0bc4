/*
 * Loads the course assessments for one student, keyed by the student id the view supplies, and
 * shows the resulting list. Success goes straight to data2View, while failure closes the loading
 * indicator and may forward the error to handleError.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.StudentAssessBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentAssessContract;
import com.example.innovate.wisdomschool.mvp.model.StudentAssessModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

/**
 * 学生端 查看评课
 */

public class StudentAssessPresenter extends BasePresenterImp<StudentAssessContract.Imodel, StudentAssessContract.IView> {
    public StudentAssessPresenter(StudentAssessContract.IView mView) {
        super(mView);
    }

    @Override
    public void getNetData(String loadType) {
        // Nothing is requested unless canExecute() is true, and loadType has no effect.
        if (canExecute()) {
            //调用Model的网络请求数据的方法，在Subscriber中对数据处理
            collectSubscription(mModel.getAssess(mView.getStudentId(), new AppSubscriber<List<StudentAssessBean>>() {
                @Override
                protected void onSuccess(List<StudentAssessBean> data) {
                    //数据解析之后的处理
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException e) {
                    // cancelLoading runs before the doIfCan check, so the indicator closes even
                    // when handleError is skipped.
                    mView.cancelLoading();
                    if (doIfCan(this)) {
                        handleError(e);
                    }
                }
            }));
        }
    }

    @Override
    protected StudentAssessContract.Imodel createModel() {
        return new StudentAssessModel();
    }
}
