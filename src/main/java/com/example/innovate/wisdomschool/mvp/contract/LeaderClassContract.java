/*
 * Pairs a class list view typed on a list of HistoryClassDetailsBean with a model that fetches the
 * history, or searches by name and type, both matching the view's getters.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface LeaderClassContract {

    interface IView extends IAppView<List<HistoryClassDetailsBean>> {
        String getName();
        String getType();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getHistoryClass(AppSubscriber<T> subscriber);
        Subscription getSearchClass(String name, String type, AppSubscriber<T> subscriber);
    }
}
