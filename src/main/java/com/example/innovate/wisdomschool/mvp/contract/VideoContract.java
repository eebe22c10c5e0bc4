/*
 * Pairs a paged video list view, fed a List of VideoBean, with a model call getMobileClassroom
 * that takes page, rows and file type as strings.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface VideoContract{
    interface IView extends IAppView<List<VideoBean>>{

        /**
         * Supplies the last string argument of getMobileClassroom, which comes after page and
         * rows.
         */
        String fileType();

        String page();

        String rows();
    }
    interface Imodel<T> extends IAppModel {
        /**
         * page, rows and fileType are all strings; the view's getters list fileType first.
         */
        Subscription getMobileClassroom(String page, String rows, String fileType, AppSubscriber<T> subscriber);
    }
}
