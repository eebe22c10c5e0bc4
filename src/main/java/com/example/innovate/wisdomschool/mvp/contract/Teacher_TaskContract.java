/*
 * Pairs a teacher's task list view, fed a List of Teacher_TaskBean, with a model call keyed by
 * class id plus the sidx and sord strings the view supplies.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.Teacher_TaskBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_TaskContract {
    interface IView extends IAppView<List<Teacher_TaskBean>> {
        String getclazzId();
        String getsidx();
        String getsord();

    }

    interface Imodel<T> extends IAppModel {
        /**
         * Arguments follow the view's getter order: clazzId, sidx, sord.
         */
        Subscription setTask(String clazzId,String sidx, String sord, AppSubscriber<T> subscriber);
    }

}
