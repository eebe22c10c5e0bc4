/*
 * Declares a per-teacher fetch of school statistics: getStatisticsDetails takes a teacher id
 * matching the view's getTeacherId, and results are typed as a list of SchoolStatisticsBean.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface SchoolStatisticsDetailsContract {

    interface IView extends IAppView<List<SchoolStatisticsBean>> {
        String getTeacherId();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getStatisticsDetails(String teacherId,AppSubscriber<T> subscriber);
    }
}
