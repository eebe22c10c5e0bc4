/*
 * Pairs a view that receives a List of MyPhotoBean with a model whose getPhoto takes nothing but
 * the subscriber and returns the rx Subscription for that call.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface StudentPhotoContract {
    interface IView extends IAppView<List<MyPhotoBean>>{
    }
    interface Imodel<T> extends IAppModel {
        Subscription getPhoto(AppSubscriber<T> subscriber);
    }
}
