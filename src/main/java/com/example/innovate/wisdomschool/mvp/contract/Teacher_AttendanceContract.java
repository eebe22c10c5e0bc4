/*
 * Pairs a paged class attendance view, fed a List of AttendanceBean, with one model call that
 * takes page, rows and class id strings.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.AttendanceBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_AttendanceContract {
    interface IView extends IAppView<List<AttendanceBean>> {
        String getClazzId();
        String getPage();
        String getRows();
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Arguments run page, rows, clazzId, unlike the getter order clazzId, page, rows.
         */
        Subscription Attendance(String page,String rows, String clazzId, AppSubscriber<T> subscriber);
    }

}
