/*
 * Pairs a start-attendance screen, fed a paged List of Teacher_studentsAttendanceListBean, with a
 * model that loads that list and can finish the class for a lesson.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_StartAttendanceContract {
    interface IView extends IAppView<List<Teacher_studentsAttendanceListBean>>{
        String getClazzId();
        String getLessonId();
        String getPage();
        String getRows();
        void finishClass(Boolean isModified);
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Takes the page, rows, clazzId and lessonId the view exposes, in that order.
         */
        Subscription StartAttendance(String page, String rows, String clazzId, String lessonId,AppSubscriber<T> subscriber);
        /**
         * Needs only the lesson id, while StartAttendance also needs the class id, page and rows
         * from the view.
         */
        Subscription FinishClass(String lessonId, AppSubscriber<T> subscriber);
    }
}
