/*
 * Fetches the overall statistics list with no parameters and passes it to data2View. It uses the
 * same OutSideStatisticsBean element type as the details presenter, and it ignores the tag
 * argument.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.OutsideStatisticsContract;
import com.example.innovate.wisdomschool.mvp.model.OutsideStatisticsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class OutsideStatisticsPresenter extends BasePresenterImp<OutsideStatisticsContract.Imodel, OutsideStatisticsContract.IView> {

    public OutsideStatisticsPresenter(OutsideStatisticsContract.IView view) {
        super(view);
    }

    @Override
    protected OutsideStatisticsContract.Imodel createModel() {
        return new OutsideStatisticsModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {//判断views层存在
            // No view values feed this request, so repeated calls issue the same query. Each
            // subscription is handed to collectSubscription.
            collectSubscription(mModel.getStatistics(//调用Model的获取数据的方法
                    new AppSubscriber<List<OutSideStatisticsBean>>() {
                        @Override
                        protected void onSuccess(List<OutSideStatisticsBean> data) {
                            mView.data2View(data);
                        }

                        @Override
                        protected void onFailed(ApiException apiException) {
                            // cancelLoading is called on failure regardless of doIfCan. No loading
                            // call appears on the success path in this presenter.
                            mView.cancelLoading();
                            if (doIfCan(this)) {
                                handleError(apiException);
                            }
                        }
                    }));
        }
    }
}
