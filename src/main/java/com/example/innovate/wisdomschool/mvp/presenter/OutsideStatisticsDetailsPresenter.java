/*
 * Fetches the statistics detail list for the teacher id the view reports and passes the list to
 * data2View. The tag argument is ignored, so every call repeats the same request.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.OutsideStatisticsDetailsContract;
import com.example.innovate.wisdomschool.mvp.model.OutsideStatisticsDetailsModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class OutsideStatisticsDetailsPresenter extends BasePresenterImp<OutsideStatisticsDetailsContract.Imodel, OutsideStatisticsDetailsContract.IView> {

    public OutsideStatisticsDetailsPresenter(OutsideStatisticsDetailsContract.IView view) {
        super(view);
    }

    @Override
    protected OutsideStatisticsDetailsContract.Imodel createModel() {
        // Supplies the model whose getStatisticsDetails performs the request.
        return new OutsideStatisticsDetailsModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {//判断views层存在
            // The teacher id is read at call time, so changing it in the view before the next
            // getNetData changes which details are fetched. Nothing is requested when canExecute()
            // is false.
            collectSubscription(mModel.getStatisticsDetails(mView.getTeacherId(),//调用Model的获取数据的方法
                    new AppSubscriber<List<OutSideStatisticsBean>>() {
                        @Override
                        protected void onSuccess(List<OutSideStatisticsBean> data) {
                            mView.data2View(data);
                        }

                        @Override
                        protected void onFailed(ApiException apiException) {
                            // Only failures clear loading here, before doIfCan decides whether
                            // handleError runs.
                            mView.cancelLoading();
                            if (doIfCan(this)) {
                                handleError(apiException);
                            }
                        }
                    }));
        }
    }
}
