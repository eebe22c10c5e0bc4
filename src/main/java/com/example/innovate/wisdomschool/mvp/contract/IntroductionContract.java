/*
 * Declares a single fetch of introduction entries by a type String, matching the view's gettype,
 * with results typed as a list of IntroductionBean.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.IntroductionBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface IntroductionContract {

    interface IView extends IAppView<List<IntroductionBean>> {
        String gettype();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getIntroduction(String type,AppSubscriber<T> subscriber);
    }
}
