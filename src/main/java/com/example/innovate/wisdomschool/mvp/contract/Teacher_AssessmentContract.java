/*
 * Pairs a paged assessment list view, fed a List of Teacher_AssessmentBean, with a model that
 * takes the view's class id, page and rows as strings.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.Teacher_AssessmentBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_AssessmentContract {
    interface IView extends IAppView<List<Teacher_AssessmentBean>> {
        String getclazzId();
        String getpage();
        String getrows();
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Order here is page, rows, clazzId, while the view's getters list clazzId first.
         */
        Subscription getAssessment(String page, String rows, String clazzId, AppSubscriber<T> subscriber);
    }
}
