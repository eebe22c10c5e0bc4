/*
 * Declares one parameterless statistics fetch whose view is typed on a list of
 * OutSideStatisticsBean; OutsideStatisticsDetailsContract adds a teacher id to the same bean type.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface OutsideStatisticsContract {

    interface IView extends IAppView<List<OutSideStatisticsBean>> {

    }

    interface Imodel<T> extends IAppModel {
        Subscription getStatistics(AppSubscriber<T> subscriber);
    }
}
