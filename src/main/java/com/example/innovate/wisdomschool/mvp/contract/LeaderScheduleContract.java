/*
 * Declares a paged fetch of LeaderScheduleBean lists, with page and rows as Strings from the view;
 * the shape matches LeaderScheduleActivityContract member for member.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.LeaderScheduleBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface LeaderScheduleContract {

    interface IView extends IAppView<List<LeaderScheduleBean>> {
         String getPage();

         String getRows();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getSchedule(String page, String rows, AppSubscriber<T> subscriber);
    }
}
