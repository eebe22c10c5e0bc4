/*
 * Declares one parameterless fetch of school statistics, typed as a list of SchoolStatisticsBean;
 * SchoolStatisticsDetailsContract uses the same bean type with a teacher id.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface SchoolStatisticsContract {

    interface IView extends IAppView<List<SchoolStatisticsBean>> {

    }

    interface Imodel<T> extends IAppModel {
        Subscription getStatistics(AppSubscriber<T> subscriber);
    }
}
