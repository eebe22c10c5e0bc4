/*
 * Pairs a class-history view, typed on a list of HistoryClassDetailsBean, with a model that
 * fetches the full history or searches by the name String matching the view's getName.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface HistoryClassDetailsContract {

    interface IView extends IAppView<List<HistoryClassDetailsBean>> {
        String getName();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getSearchClass(String name, AppSubscriber<T> subscriber);
        Subscription getHistoryClass(AppSubscriber<T> subscriber);
    }
}
