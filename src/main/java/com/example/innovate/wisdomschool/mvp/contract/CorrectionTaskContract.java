package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface CorrectionTaskContract {

    interface IView extends IAppView<PublicInfo> {
        String getid();
        String getscore();
        String getremark();
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Argument order is id, score, remark, the view's getter order; all are Strings, so a swap
         * compiles.
         */
        Subscription setCorrentionTask(String id, String score, String remark,AppSubscriber<T> subscriber);
    }
}
