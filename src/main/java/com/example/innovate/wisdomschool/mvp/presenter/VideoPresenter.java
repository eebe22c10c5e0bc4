/*
 * Fetches a page of mobile-classroom videos using the page, row count and file type the view
 * reports. A non-empty result goes to `data2View`, while a list of zero items calls `noData2Show`
 * instead. Failures cancel loading and go to `handleError` only when `doIfCan` accepts the
 * subscriber.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.VideoContract;
import com.example.innovate.wisdomschool.mvp.model.VideoModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class VideoPresenter extends BasePresenterImp<VideoContract.Imodel, VideoContract.IView> {
    public VideoPresenter(VideoContract.IView iView) {
        super(iView);
    }

    @Override
    protected VideoContract.Imodel createModel() {
        return new VideoModel();
    }

    @Override
    public void getNetData(String type) {
        if (canExecute()) {
            // The view supplies `page`, `rows` and `fileType` on each call, so paging is driven by
            // the view's state.
            collectSubscription(mModel.getMobileClassroom(mView.page(),mView.rows(),mView.fileType(),
                    new AppSubscriber<List<VideoBean>>() {
                @Override
                protected void onSuccess(List<VideoBean> videoBeen) {
                    // For example, 3 videos go to `data2View`, while 0 videos trigger the empty
                    // state, and `data2View` is not called.
                    if(videoBeen.size() > 0){
                        mView.data2View(videoBeen);
                    }else {
                        mView.noData2Show();
                    }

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
