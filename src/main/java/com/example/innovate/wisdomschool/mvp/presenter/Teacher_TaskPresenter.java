/*
 * Loads a teacher's task list. It passes the view's class id and its `sidx` and `sord` values to
 * the model's `setTask` request, then hands the returned list to `data2View`. The same request is
 * made whatever `type` holds, and only when `canExecute()` allows it. A failure cancels loading
 * and reaches `handleError` only when `doIfCan` accepts the subscriber.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.Teacher_TaskBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_TaskContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_TaskModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class Teacher_TaskPresenter extends BasePresenterImp<Teacher_TaskContract.Imodel, Teacher_TaskContract.IView> {
    public Teacher_TaskPresenter(Teacher_TaskContract.IView iView) {
        super(iView);
    }

    @Override
    protected Teacher_TaskContract.Imodel createModel() {
        return new Teacher_TaskModel();
    }

    @Override
    public void getNetData(String type) {
        if (canExecute()) {
            // The arguments are read from the view on each call, so a later call picks up the
            // view's current class and `sidx`/`sord` values.
            collectSubscription(mModel.setTask(mView.getclazzId(),mView.getsidx(),mView.getsord(),
                    new AppSubscriber<List<Teacher_TaskBean>>() {
                @Override
                protected void onSuccess(List<Teacher_TaskBean> taskBeen) {
                    mView.data2View(taskBeen);
                }

                @Override
                protected void onFailed(ApiException apiException) {
                    // Loading is cancelled before the `doIfCan` check, so the indicator is cleared
                    // even when the error is not handled.
                    mView.cancelLoading();
                    if (doIfCan(this)) {
                        handleError(apiException);
                    }
                }
            }));
        }
    }
}
