/*
 * Fetches leader schedule entries for the page and row count the view reports and passes the list
 * to data2View. The tag argument is ignored, so every call issues the same kind of request.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.LeaderScheduleBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.LeaderScheduleContract;
import com.example.innovate.wisdomschool.mvp.model.LeaderScheduleModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class LeaderSchedulePresenter extends BasePresenterImp<LeaderScheduleContract.Imodel, LeaderScheduleContract.IView> {

    public LeaderSchedulePresenter(LeaderScheduleContract.IView view) {
        super(view);
    }

    @Override
    protected LeaderScheduleContract.Imodel createModel() {
        // Supplies the model whose getSchedule performs the paged request.
        return new LeaderScheduleModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {//判断vies层存在
            // Page and rows are read when the request is built, so the view must update them
            // before asking for another page. The returned subscription goes to
            // collectSubscription.
            collectSubscription(mModel.getSchedule(mView.getPage(), mView.getRows(),//调用Model的获取数据的方法
                    new AppSubscriber<List<LeaderScheduleBean>>() {
                        @Override
                        protected void onSuccess(List<LeaderScheduleBean> data) {
                            mView.data2View(data);
                        }

                        @Override
                        protected void onFailed(ApiException apiException) {
                            // cancelLoading is called on failure whatever doIfCan returns;
                            // handleError runs only when doIfCan allows it.
                            mView.cancelLoading();
                            if (doIfCan(this)) {
                                handleError(apiException);
                            }
                        }
                    }));
        }
    }
}
