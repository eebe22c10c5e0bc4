/*
 * Serves a home screen that loads mobile classroom videos, class notices and a scan-to-join
 * request. The view supplies paging, file type, content and class ids as Strings, and has one
 * callback per result list plus one taking a ContentInfo for the scan.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface HomeContract {

    /**
     * IAppView is used here without a type argument, so its data type goes unchecked at compile
     * time.
     */
    interface IView extends IAppView {
        String fileType();

        String getPage();

        String getRows();

        /**
         * A second paging pair beside getPage and getRows; both pairs return Strings.
         */
        String page();

        String rows();

        String getContents();

        String getClazzId();
        String getClazzIdForScan();

        void MobileClassroomData(List<VideoBean> data);
        void noticeData(List<NoticeBean> list);

        void date2viewScan(ContentInfo contentInfo);
    }

    interface Imodel<T> extends IAppModel {
        Subscription getMobileClassroom(String page,String rows,String fileType,AppSubscriber<T> subscriber);
        /**
         * getNotice takes page, rows, then content, then clazzId; getMobileClassroom puts fileType
         * last.
         */
        Subscription getNotice(String page,String rows,String content,String clazzId,AppSubscriber<T> subscriber);
        Subscription addClazz(String clazzId,AppSubscriber<T> subscriber);
    }
}
