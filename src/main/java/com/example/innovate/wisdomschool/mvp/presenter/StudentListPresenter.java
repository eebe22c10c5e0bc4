/*
 * Loads the students of one class, using the id from the view's getCazzId, and either shows the
 * list or shows an empty state. The loading indicator is closed on both outcomes before anything
 * else is shown.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.StudentListEndDataBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentListContract;
import com.example.innovate.wisdomschool.mvp.model.StudentListModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

/**
 * Function: 学生列表Presenter
 * Main function: 间接请求数据
 */

public class StudentListPresenter extends BasePresenterImp<StudentListContract.Imodel,StudentListContract.IView> {


    public StudentListPresenter(StudentListContract.IView mView) {
        super(mView);
    }

    @Override
    protected StudentListContract.Imodel createModel() {
        return new StudentListModel();
    }

    @Override
    public void getNetData(String loadType) {
        if (canExecute()){
            collectSubscription(mModel.getStudentList(mView.getCazzId(),new AppSubscriber<List<StudentListEndDataBean>>(){
                @Override
                protected void onSuccess(List<StudentListEndDataBean> data) {
                    mView.cancelLoading();
                    // An empty list calls noData2Show instead of data2View, so data2View only ever
                    // receives a list with at least one entry. A null list would throw at size().
                    if (data.size()>0){
                        mView.data2View(data);
                    }else {
                        mView.noData2Show();
                    }
                }

                @Override
                protected void onFailed(ApiException e) {
                    // Failure closes loading the same way, then lets doIfCan decide whether
                    // handleError runs.
                    mView.cancelLoading();
                    if (doIfCan( this)) {
                        handleError(e);
                    }
                }
            }));
        }
    }
}
