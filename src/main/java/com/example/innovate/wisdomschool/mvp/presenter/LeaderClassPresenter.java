/*
 * Lists history class details for the leader class screen. Tag "get" fetches all of them, and tag
 * "search" fetches those matching a name and a type from the view. Both results are shown through
 * data2View. Requests run only when canExecute() returns true, and both share one failure path.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.LeaderClassContract;
import com.example.innovate.wisdomschool.mvp.model.LeaderClassModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.ui.fragment.leader_fragment.Leader_Class_Fragment;

import java.util.List;

public class LeaderClassPresenter extends BasePresenterImp<LeaderClassContract.Imodel,LeaderClassContract.IView> {
    /**
     * The constructor takes the concrete Leader_Class_Fragment rather than the contract's IView,
     * so only that fragment type or a subclass can create this presenter.
     */
    public LeaderClassPresenter(Leader_Class_Fragment iView) {
        super(iView);
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()){
            // A null tag throws at tag.equals, and other unknown tags send nothing.
            if (tag.equals("get")){
                collectSubscription(mModel.getHistoryClass(new AppSubscriber<List<HistoryClassDetailsBean>>() {
                    @Override
                    protected void onSuccess(List<HistoryClassDetailsBean> data) {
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
            if (tag.equals("search")){
                // The search sends both the name and the type from the view, read when the request
                // is built, so both must be set before getNetData("search") is called.
                collectSubscription(mModel.getSearchClass(mView.getName(), mView.getType(), new AppSubscriber<List<HistoryClassDetailsBean>>() {
                    @Override
                    protected void onSuccess(List<HistoryClassDetailsBean> data) {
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

    @Override
    protected LeaderClassContract.Imodel createModel() {
        return new LeaderClassModel();
    }
}
