/*
 * Loads a list of photo entries or deletes one entry, chosen by tag, and hands each result to a
 * separate view callback. The delete request takes its id from the view at call time.
 */
package com.example.innovate.wisdomschool.mvp.presenter;

import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.exception.ApiException;
import com.example.innovate.wisdomschool.mvp.BasePresenterImp;
import com.example.innovate.wisdomschool.mvp.contract.MyPhotoContract;
import com.example.innovate.wisdomschool.mvp.model.MyPhotoModel;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

public class MyPhotoPresenter extends BasePresenterImp<MyPhotoContract.Imodel, MyPhotoContract.IView> {

    public MyPhotoPresenter(MyPhotoContract.IView view) {
        super(view);
    }

    @Override
    protected MyPhotoContract.Imodel createModel() {
        return new MyPhotoModel();
    }

    @Override
    public void getNetData(String tag) {
        if (canExecute()) {
            // tag must not be null here, because equals is invoked on it. A tag that is neither
            // "get" nor "del" makes no request.
            if(tag.equals("get")) {
                collectSubscription(mModel.getPhoto(new AppSubscriber<List<MyPhotoBean>>() {//调用Model的获取数据的方法
                    @Override
                    protected void onSuccess(List<MyPhotoBean> data) {
                        mView.data2View(data);
                    }

                    @Override
                    protected void onFailed(ApiException apiException) {
                        // Neither branch shows a loading indicator, yet both call cancelLoading on
                        // failure before the doIfCan check.
                        mView.cancelLoading();
                        if (doIfCan(this)) {
                            handleError(apiException);
                        }
                    }
                }));
            }
            // This is a separate if rather than an else-if, which has no effect on the outcome
            // because one string cannot equal both literals.
            if(tag.equals("del")){
                collectSubscription(mModel.deletePhoto(mView.getId(),new AppSubscriber<ContentInfo>() {
                    @Override
                    protected void onSuccess(ContentInfo data) {
                        // The delete response is passed unchanged to data2ViewDel; the list is not
                        // reloaded here.
                        mView.data2ViewDel(data);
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
