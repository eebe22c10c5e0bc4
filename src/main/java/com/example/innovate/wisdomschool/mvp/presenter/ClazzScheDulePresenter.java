/*
 * Serves three screens through one presenter, with the tag choosing the request. It fetches the
 * schedule list for a class, the details of one unit, or the overall class schedule. Each result
 * goes to its own view callback. All three branches share the same failure path and run only when
 * canExecute() returns true.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.ClazzScheDuleBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListDetailsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.ClazzScheDuleContract;
import com.example.innovate.wisdomschool.mvp.model.ClazzScheDuleModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class ClazzScheDulePresenter extends BasePresenterImp<ClazzScheDuleContract.Imodel,ClazzScheDuleContract.IView>{
    public ClazzScheDulePresenter(ClazzScheDuleContract.IView iView) {
        super(iView);
    }

    @Override
    protected ClazzScheDuleContract.Imodel createModel() {
        return new ClazzScheDuleModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // Comparing from the literal side keeps a null tag from throwing. For example,
            // getNetData(null) and getNetData("other") both fall through to the class schedule
            // request in the last branch.
            if ("ScheduleListActivity".equals(tag)) {
                // Uses the class id from the view, and the list is delivered to
                // ScheduleListData2View rather than data2View.
                collectSubscription(mModel.getScheDuleList(mView.getclazzId(), new AppSubscriber<List<ScheDuleListBean>>() {
                    @Override
                    protected void onSuccess(List<ScheDuleListBean> data) {
                        mView.ScheduleListData2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            } else if ("ScheduleListDetailsActivity".equals(tag)) {
                    // Uses the unit id from the view, and the resulting detail list is delivered
                    // through ScheDuleListDetailsData2View.
                    collectSubscription(mModel.getScheDuleListDetails(mView.getunitId(), new AppSubscriber<List<ScheDuleListDetailsBean>>() {
                        @Override
                        protected void onSuccess(List<ScheDuleListDetailsBean> data) {
                            mView.ScheDuleListDetailsData2View(data);
                        }

                        @Override
                        protected void onFailed(ApiException apiException) {
                            mView.cancelLoading();
                            if (doIfCan(this)) {
                                handleError(apiException);
                            }
                        }
                    }));

            }else {
                // Default branch: it needs no view input, and the single ClazzScheDuleBean goes to
                // data2View.
                collectSubscription(mModel.getClazzScheDule(new AppSubscriber<ClazzScheDuleBean>() {
                    @Override
                    protected void onSuccess(ClazzScheDuleBean data) {
                        mView.data2View(data);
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
