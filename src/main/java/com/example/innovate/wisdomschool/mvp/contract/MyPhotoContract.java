/*
 * Lists photos and deletes one by id: getPhoto's view is typed on a list of MyPhotoBean,
 * deletePhoto takes an id matching getId, and a separate callback data2ViewDel takes a
 * ContentInfo.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface MyPhotoContract {

    interface IView extends IAppView<List<MyPhotoBean>> {
        String getId();

        void data2ViewDel(ContentInfo contentInfo);
    }

    interface Imodel<T> extends IAppModel {
        Subscription getPhoto(AppSubscriber<T> subscriber);

        Subscription deletePhoto(String id, AppSubscriber<T> subscriber);
    }
}
