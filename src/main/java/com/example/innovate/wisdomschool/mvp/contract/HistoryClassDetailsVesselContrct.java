/*
 * Declares one model call that takes an id, matching the view's getid, plus a subscriber, with the
 * view typed on PublicInfo for the result.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface HistoryClassDetailsVesselContrct {

    interface IView extends IAppView<PublicInfo> {
        String getid();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getHistoryClassGraduation(String id,AppSubscriber<T> subscriber);
    }
}
