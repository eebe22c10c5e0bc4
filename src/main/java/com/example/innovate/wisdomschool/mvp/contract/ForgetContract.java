package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface ForgetContract {

    interface IView extends IAppView<ContentInfo> {
        String getPhone();
        String getResetPassword();
        String getCode();

        void data2ViewSMS(ContentInfo contentInfo);
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Order is phone, code, new password; all are Strings, so a swap compiles. The view's
         * getters list the new password before the code.
         */
        Subscription retrievePassWord(String phone, String code, String resetPassword,AppSubscriber<T> subscriber);
        Subscription retrievePasswordSMS(String phone,AppSubscriber<T> subscriber);
    }
}
