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
         * Order is username, password, clazzId, name, tel, papersNum, department, unlike the
         * getter order; all are Strings, so a swap compiles.
         */
        Subscription Register(String username,String password,String clazzId,String name,
                              String tel,String papersNum,String department,AppSubscriber<T> subscriber);
    }
}
