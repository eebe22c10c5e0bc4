/*
 * Declares one parameterless fetch of a homework list, typed as a list of StudentHomeworkBean; the
 * view adds no getters, so the request carries only the subscriber.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.StudentHomeworkBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface StudentHomeworkContract {

    interface IView extends IAppView<List<StudentHomeworkBean>> {

    }

    interface Imodel<T> extends IAppModel {
        Subscription getHomeworkList( AppSubscriber<T> subscriber);
    }
}
