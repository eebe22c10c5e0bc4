/*
 * Chooses one of three model requests from the `type` string, sends the class and schoolwork ids
 * it reads from the view, and hands each result back to the view. Nothing runs unless
 * `canExecute()` allows it. Each subscription is passed to `collectSubscription`. On failure every
 * branch cancels the loading indicator, then forwards the error to `handleError` only when
 * `doIfCan` accepts the subscriber.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.TaskStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_SubmitTaskContract;
import com.example.innovate.wisdomschool.mvp.model.Teacher_SubmitTaskModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class Teacher_SubmitTaskPresenter extends BasePresenterImp<Teacher_SubmitTaskContract.Imodel, Teacher_SubmitTaskContract.IView> {
    public Teacher_SubmitTaskPresenter(Teacher_SubmitTaskContract.IView iView) {
        super(iView);
    }

    @Override
    protected Teacher_SubmitTaskContract.Imodel createModel() {
        return new Teacher_SubmitTaskModel();
    }

    @Override
    public void getNetData(String type) {
        if (canExecute()) {
            // Only the remind branch calls `showLoading` before its request. The statistics and
            // list branches start their requests without it.
            if("remindHK".equals(type)){
                mView.showLoading();
                // The remind request also sends the schoolwork name. The Boolean result goes
                // straight to `remindHK`.
                collectSubscription(mModel.setremindHK(mView.getClassid(), mView.getschoolWorkId(),
                        mView.getschoolWorkName(), new AppSubscriber<Boolean>() {
                            @Override
                            protected void onSuccess(Boolean bean) {
                                mView.remindHK(bean);
                            }

                            @Override
                            protected void onFailed(ApiException apiException) {
                                mView.cancelLoading();
                                // `cancelLoading` runs for every failure, whether or not `doIfCan`
                                // lets `handleError` run.
                                if (doIfCan(this)) {
                                    handleError(apiException);
                                }
                            }
                        }));
            }else if("statisticalSchoolwork".equals(type)){
                // For `"statisticalSchoolwork"` the per-schoolwork statistics list is passed
                // unchanged to `TaskStatisticsData2View`.
                collectSubscription(mModel.setstatisticalSchoolwork(mView.getClassid(), mView.getschoolWorkId(), new AppSubscriber<List<TaskStatisticsBean>>() {
                    @Override
                    protected void onSuccess(List<TaskStatisticsBean> taskStatisticsBeen) {
                        mView.TaskStatisticsData2View(taskStatisticsBeen);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }
                ));

            }else {
                // Any other `type`, including null, lands here, because `"remindHK".equals(null)`
                // and `"statisticalSchoolwork".equals(null)` are both false.
                collectSubscription(mModel.setSubmitTaskListAPI(mView.getClassid(),
                        mView.getschoolWorkId(),new AppSubscriber<List<Teacher_SubmitTaskBean>>() {
                    @Override
                    protected void onSuccess(List<Teacher_SubmitTaskBean> bean) {
                        mView.data2View(bean);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            }
        }
    }
}
