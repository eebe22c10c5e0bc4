/*
 * Serves three requests chosen by tag: a class's student list, adding a notice, and a paged notice
 * list that is the default for any other tag, including null. The class id, paging values,
 * receiver status and notice fields are all pulled from the view when the request is built, so the
 * view must hold current values before getNetData is called. Results go to distinct view
 * callbacks, and an empty notice list is reported through noData2Show instead of data2View.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.NotificationContract;
import com.example.innovate.wisdomschool.mvp.model.NotificationModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class NotificationPresenter extends BasePresenterImp<NotificationContract.Imodel, NotificationContract.IView> {


    public NotificationPresenter(NotificationContract.IView view) {
        super(view);
    }

    @Override
    protected NotificationContract.Imodel createModel() {
        return new NotificationModel();
    }

    @Override
    public void getNetData(String tag) {

        if (canExecute()) {//判断vies层存在
            if ("getStudentList".equals(tag)) {
                // Only the student-list branch shows a loading indicator before its request.
                mView.showLoading();
                collectSubscription(mModel.getStudentList(mView.getClazzId(),//调用Model的获取数据的方法
                        new AppSubscriber<List<StudentListBean>>() {
                            @Override
                            protected void onSuccess(List<StudentListBean> data) {
                                mView.dataStudentList2View(data);
                            }

                            @Override
                            protected void onFailed(ApiException apiException) {
                                mView.cancelLoading();
                                if (doIfCan(this)) {
                                    handleError(apiException);
                                }
                            }
                        }));
            } else if ("AddNotice".equals(tag)) {
                // Titles, contents, the getIftrace value, user ids and trace rate are read from
                // the view in this order and passed to getAddNotice.
                collectSubscription(mModel.getAddNotice(mView.getTitles(), mView.getContents(),
                        mView.getIftrace(), mView.getUserIds(), mView.getTraceRate(),
                        new AppSubscriber<PublicInfo>() {
                            @Override
                            protected void onSuccess(PublicInfo data) {
                                // Only the boolean from isSuccess reaches the view; the rest of
                                // the PublicInfo response is dropped.
                                mView.AddNoticedata2View(data.isSuccess());
                            }

                            @Override
                            protected void onFailed(ApiException apiException) {
                                mView.cancelLoading();
                                if (doIfCan(this)) {
                                    handleError(apiException);
                                }
                            }
                        }));
            } else {
                collectSubscription(mModel.getNotice(mView.getPage(), mView.getRows(), mView.getClazzId(),
                        mView.getReceiverStatus(), new AppSubscriber<List<NoticeBean>>() {
                    @Override
                    protected void onSuccess(List<NoticeBean> data) {
                        // For example, a page that returns 0 entries calls noData2Show, while 1 or
                        // more entries call data2View with the whole list.
                        if (data.size() > 0) {
                            mView.data2View(data);
                        }else{
                            mView.noData2Show();
                        }
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        // As in the other branches, cancelLoading runs even when doIfCan prevents
                        // handleError.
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
