/*
 * Requests one page of leader schedule entries through the model and hands the resulting list to
 * the view. The page number and row count are read from the view on every call to getNetData, and
 * the tag argument is never consulted.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.LeaderScheduleBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.LeaderScheduleActivityContract;
import com.example.innovate.wisdomschool.mvp.model.LeaderScheduleActivityModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class LeaderScheduleActivityPresenter extends BasePresenterImp<LeaderScheduleActivityContract.Imodel, LeaderScheduleActivityContract.IView> {

    public LeaderScheduleActivityPresenter(LeaderScheduleActivityContract.IView view) {
        super(view);
    }

    @Override
    protected LeaderScheduleActivityContract.Imodel createModel() {
        // Supplies the concrete model that backs mModel for the schedule request.
        return new LeaderScheduleActivityModel();
    }

    @Override
    public void getNetData(String tag) {

        if (canExecute()) {//判断vies层存在
            // The subscription returned by getSchedule is passed to collectSubscription. When
            // canExecute() is false, no request is made and the view gets no callback.
            collectSubscription(mModel.getSchedule(mView.getPage(), mView.getRows(),//调用Model的获取数据的方法
                    new AppSubscriber<List<LeaderScheduleBean>>() {
                        @Override
                        protected void onSuccess(List<LeaderScheduleBean> data) {
                            mView.data2View(data);
                        }

                        @Override
                        protected void onFailed(ApiException apiException) {
                            // Only the failure path calls cancelLoading here. It runs before
                            // doIfCan, so the loading state is cleared even when handleError is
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
