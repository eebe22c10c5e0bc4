package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface RegisterContract {

    interface IView extends IAppView<ContentInfo> {
        String getName();

        String getPapersNum();

        String getUsername();

        String getPassword();

        String getTel();

        String getDepartment();

        String getClazzId();
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Order is clazzId, department, name, papersNum, password, tel, username, unlike the
         * getter order; all are Strings, so a swap compiles.
         */
        Subscription Register(String clazzId,String department,String name,String papersNum,
                              String password,String tel,String username,AppSubscriber<T> subscriber);
    }
}
