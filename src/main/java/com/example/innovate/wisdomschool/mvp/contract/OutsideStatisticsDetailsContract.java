/*
 * Declares a per-teacher statistics fetch: getStatisticsDetails takes a teacher id matching the
 * view's getTeacherId, and results are typed as a list of OutSideStatisticsBean.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface OutsideStatisticsDetailsContract {

    interface IView extends IAppView<List<OutSideStatisticsBean>> {
        String getTeacherId();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getStatisticsDetails(String teacherId, AppSubscriber<T> subscriber);
    }
}
