/*
 * Declares a paged attendance fetch for one class. The view supplies clazzId, page and rows as
 * Strings, listing clazzId first in its getters, and the result is typed as a list of
 * StudentAttendanceBean.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.StudentAttendanceBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface StudentAttendanceContract {

    interface IView extends IAppView<List<StudentAttendanceBean>> {
        String getClazzId();

        String getPage();

        String getRows();
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Order is page, rows, clazzId; page and rows are Strings like the rest.
         */
        Subscription Attendance(String page,String rows,String clazzId,AppSubscriber<T> subscriber);
    }
}
