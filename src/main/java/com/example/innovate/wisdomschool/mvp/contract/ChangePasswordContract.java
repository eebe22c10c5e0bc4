/*
 * Pairs a password-change screen with its model: the view returns two password Strings and is
 * typed on ContentInfo, and the model's changePassword sends old and new password with an
 * AppSubscriber.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface ChangePasswordContract {

    interface IView extends IAppView<ContentInfo> {
        String getPassword();
        String getResetPassword1();
    }

    interface Imodel<T> extends IAppModel {
        Subscription changePassword(String oldPassword, String newPassword,AppSubscriber<T> subscriber);
    }
}
