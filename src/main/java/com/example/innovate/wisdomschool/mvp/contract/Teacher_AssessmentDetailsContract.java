/*
 * Describes a lesson assessment screen with two results: an unpaged Teacher_AssessmentDetailsBean
 * from getAssessmentDetails, and a paged list of Teacher_AssessmentDetailsSDBean from
 * getAssessmentDetailsSD that arrives through data2ViewDetailsSD. Both calls take the lesson id
 * and type from the view's getters.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsBean;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsSDBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_AssessmentDetailsContract {
    interface IView extends IAppView<Teacher_AssessmentDetailsBean> {
        String getlessonId();
        /**
         * Supplies the type argument for both model calls, which is passed right after lessonId.
         */
        String getype();
        String getpage();
        String getrows();

        /**
         * The paged list needs its own callback because the view's type argument covers only the
         * single details bean.
         */
        void data2ViewDetailsSD(List<Teacher_AssessmentDetailsSDBean> lists);
    }

    interface Imodel<T> extends IAppModel {
        Subscription getAssessmentDetails(String lessonId,String type, AppSubscriber<T> subscriber);
        /**
         * Takes string page and rows, then the same lessonId and type as the unpaged call.
         */
        Subscription getAssessmentDetailsSD(String page, String rows,String lessonId,String type, AppSubscriber<T> subscriber);
    }
}
