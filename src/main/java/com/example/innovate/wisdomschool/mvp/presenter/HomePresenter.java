/*
 * Feeds the home screen from three model requests chosen by the tag. "Notice" fetches a paged
 * notice list filtered by content and class id. "MobileClassroom" fetches a paged video list of
 * one file type. "Scan" calls addClazz with the scan class id from the view. Each result goes to
 * its own view callback, and all three share the same failure handling.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import android.util.Log;

import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.HomeContract;
import com.example.innovate.wisdomschool.mvp.model.HomeModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class HomePresenter extends BasePresenterImp<HomeContract.Imodel,HomeContract.IView>{

    public HomePresenter(HomeContract.IView iView) {
        super(iView);
    }

    @Override
    protected HomeContract.Imodel createModel() {
        return new HomeModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()){
            // The tags are checked in an else-if chain with tag.equals, so a null tag throws and
            // any other value sends no request.
            if (tag.equals("Notice")){
                // Page, rows, content filter and class id are all read from the view when the
                // request is built, so paging state lives in the view, not in this presenter.
                collectSubscription(mModel.getNotice(mView.getPage(), mView.getRows(), mView.getContents(), mView.getClazzId(), new AppSubscriber<List<NoticeBean>>() {
                    @Override
                    protected void onSuccess(List<NoticeBean> data) {
                        mView.noticeData(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            }else if (tag.equals("MobileClassroom")){
                // This branch pages through the view's page(), rows() and fileType() getters,
                // which are separate from the notice getters, so the two lists can page
                // independently.
                collectSubscription(mModel.getMobileClassroom(mView.page(), mView.rows(), mView.fileType(), new AppSubscriber<List<VideoBean>>() {
                    @Override
                    protected void onSuccess(List<VideoBean> data) {
                        Log.e("","");
                        mView.MobileClassroomData(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            }else if (tag.equals("Scan")){
                // The scanned class id goes to addClazz, and the ContentInfo reply is delivered
                // through date2viewScan.
                collectSubscription(mModel.addClazz(mView.getClazzIdForScan(), new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo contentInfo) {
                        Log.e("","");
                        mView.date2viewScan(contentInfo);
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
