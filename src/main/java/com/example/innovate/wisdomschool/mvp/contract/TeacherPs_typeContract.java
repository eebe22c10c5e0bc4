/*
 * Ties a class screen fed a TeacherPs_typeBean to three model calls. getIsAssessment and
 * getGraduation take the id from getclazzId, and their yes-or-no answers match the Boolean setters
 * IsAssessmentData2View and graduationData2View.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface TeacherPs_typeContract {
    interface IView extends IAppView<TeacherPs_typeBean> {
        String getclazzId();
        void IsAssessmentData2View(Boolean IsAssessment);//是否发布评估班级
        void graduationData2View(Boolean isGraduated);   //是否毕业
    }

    interface Imodel<T> extends IAppModel {
        Subscription getCode(AppSubscriber<T> subscriber);
        /**
         * Takes a raw AppSubscriber rather than AppSubscriber<T>, as getGraduation does too, while
         * getCode is typed.
         */
        Subscription getIsAssessment(String clazzId,AppSubscriber subscriber);//获取是否发布评估班级
        Subscription getGraduation(String clazzId, AppSubscriber subscriber);//获取班级是否毕业
    }

}
