/*
 * Serves a homework submission screen for one class and assignment. The model fetches the
 * submission list and the assignment statistics and makes the setremindHK call, each keyed by the
 * class id and schoolWork id from the view. Results match a List of Teacher_SubmitTaskBean, a List
 * of TaskStatisticsBean through TaskStatisticsData2View, and a Boolean through remindHK.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.TaskStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_SubmitTaskContract {
    interface IView extends IAppView<List<Teacher_SubmitTaskBean>> {
       String getClassid();
        String getschoolWorkId();
        String getschoolWorkName();
        /**
         * Statistics need their own callback because the view's type argument is already the
         * submission list.
         */
        void TaskStatisticsData2View(List<TaskStatisticsBean> Listbean);
        void remindHK(Boolean isTrue);
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Argument order is classid, then schoolWorkId, the same as setstatisticalSchoolwork.
         */
        Subscription setSubmitTaskListAPI(String classid, String schoolWorkId, AppSubscriber<T> subscriber);
        Subscription setstatisticalSchoolwork(String classid, String schoolWorkId, AppSubscriber<T> subscriber);
        /**
         * Unlike the other two calls, this one also needs the homework name, from
         * getschoolWorkName.
         */
        Subscription setremindHK(String classid, String schoolWorkId, String schoolWorkName, AppSubscriber<T> subscriber);
    }

}
