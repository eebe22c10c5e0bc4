/*
 * Declares three model requests, login with user name and password, plus getCode and versionUpdate
 * taking only a subscriber. The view has callbacks for a LoginBean, a TeacherPs_typeBean and a
 * PublicInfo.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.LoginBean;
import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface LoginContract {

    interface IView extends IAppView<LoginBean> {
        String getUserName();

        String getPassWord();

        void data2ViewPsType(TeacherPs_typeBean contentInfo);
        /**
         * Despite the get prefix this is a callback that takes a PublicInfo and returns nothing.
         */
        void getUpdateVersion(PublicInfo info);
    }

    interface Imodel<T> extends IAppModel {
        Subscription login(String userName, String passWord, AppSubscriber<T> subscriber);
        Subscription getCode( AppSubscriber<T> subscriber);
        Subscription versionUpdate( AppSubscriber<T> subscriber);

    }
}
