/*
 * Declares one parameterless fetch whose result is typed as a list of ClassTeacherHomeworkBean;
 * the view adds no getters, so the model call carries only the AppSubscriber.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.ClassTeacherHomeworkBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface ClassTeacherHomeworkContract {

    interface IView extends IAppView<List<ClassTeacherHomeworkBean>> {

    }

    interface Imodel<T> extends IAppModel {
        Subscription getClassTeacher(AppSubscriber<T> subscriber);
    }
}
