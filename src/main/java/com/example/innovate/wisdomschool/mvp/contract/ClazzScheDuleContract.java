/*
 * Declares three fetches: the class schedule with no arguments, a schedule list by clazzId, and
 * list details by unitId. The view has getters for both ids and a separate callback for each list.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.ClazzScheDuleBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListBean;
import com.example.innovate.wisdomschool.bean.ScheDuleListDetailsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface ClazzScheDuleContract {

    interface IView extends IAppView<ClazzScheDuleBean> {
        String getunitId();
        String getclazzId();

        /**
         * Takes a list of ScheDuleListBean, a type other than the view's IAppView type
         * ClazzScheDuleBean.
         */
        void ScheduleListData2View(List<ScheDuleListBean> list);

        void ScheDuleListDetailsData2View(List<ScheDuleListDetailsBean> list);
    }

    interface Imodel<T> extends IAppModel {
        Subscription getClazzScheDule(AppSubscriber<T> subscriber);
        Subscription getScheDuleList(String clazzId,AppSubscriber<T> subscriber);
        Subscription getScheDuleListDetails( String unitId,AppSubscriber<T> subscriber);
    }
}
