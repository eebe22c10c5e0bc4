package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.Teacher_ResourcesBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_ResourcesContract {
    /**
     * Resource list screen; its two getters supply the two arguments of Resources, in the reverse
     * order.
     */
    interface IView extends IAppView<List<Teacher_ResourcesBean>> {
        String attachmentType();
        String formObjId();
    }

    interface Imodel<T> extends IAppModel {
        Subscription Resources(String formObjId, String attachmentType, AppSubscriber<T> subscriber);
    }

}
