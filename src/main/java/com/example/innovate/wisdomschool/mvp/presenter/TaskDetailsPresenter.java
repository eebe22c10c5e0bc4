/*
 * Fetches the task details for the id the view reports and hands the resulting list to the view.
 * createModel supplies the TaskDetailsModel that makes the request, and the tag argument is not
 * used.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.TaskDetailsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.TaskDetailsContract;
import com.example.innovate.wisdomschool.mvp.model.TaskDetailsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class TaskDetailsPresenter  extends BasePresenterImp<TaskDetailsContract.Imodel, TaskDetailsContract.IView> {
    public TaskDetailsPresenter(TaskDetailsContract.IView view) {
        super(view);
    }

    @Override
    protected TaskDetailsContract.Imodel createModel() {
        return new TaskDetailsModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // The id is read from the view at call time, so each getNetData call requests whatever
            // id the view returns at that moment.
            collectSubscription(mModel.getTaskDetails(mView.getId(),new AppSubscriber<List<TaskDetailsBean>>() {
                @Override
                protected void onSuccess(List<TaskDetailsBean> data) {
                    mView.data2View(data);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // A failure cancels loading before handleError, which is skipped when
                    // doIfCan(this) returns false.
                    mView.cancelLoading();
                    if(doIfCan(this))
                    handleError(apiException);
                }
            }));
        }
    }
}
