package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.TaskDetailsBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface TaskDetailsContract {
     /**
      * The view is fed a list of TaskDetailsBean; getTaskDetails needs the id from getId for each request.
      */
     interface IView extends IAppView<List<TaskDetailsBean>> {
        String getId();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getTaskDetails(String id, AppSubscriber<T> subscriber);
    }

}
