/*
 * Covers lesson attendance: the model reads the attendance state for a lesson, submits
 * doAttendance with check type, lesson id and imei, and reads sign-out info. The view supplies
 * those Strings and has a ContentInfo callback for each request, plus one for an error message.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.StudentAttendanceActivityBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface StudentAttendanceActivityContract {

    interface IView extends IAppView<StudentAttendanceActivityBean> {

        String getCheckType();

        String getImei();

        String getLessonId();

        void data2ViewCheck(ContentInfo bean);

        void data2ViewAdd(ContentInfo checkInfo);

        void data2ViewOut(ContentInfo checkInfo);

        /**
         * Takes a plain message String, unlike the ContentInfo callbacks above it.
         */
        void data2onError(String message);
    }

    interface Imodel<T> extends IAppModel {
        Subscription getAttendanceState(String lessonId,AppSubscriber<T> subscriber);

        /**
         * Order is checkType, lessonId, imei, unlike the view getters; all are Strings, so a swap
         * compiles.
         */
        Subscription doAttendance(String checkType, String lessonId, String imei,AppSubscriber<T> subscriber);

        Subscription getSignOutInfo(String lessonId,AppSubscriber<T> subscriber);

    }
}
