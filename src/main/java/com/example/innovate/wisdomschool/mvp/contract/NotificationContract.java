package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface NotificationContract {

    interface IView extends IAppView<List<NoticeBean>> {
        String getPage();

        String getRows();

        String getClazzId();

        String getContents();

        String getUserIds();

        String getIftrace();

        String getTitles();

        String getReceiverStatus();

        String getTraceRate();

        void dataStudentList2View(List<StudentListBean> daitaList);

        void AddNoticedata2View(boolean data);
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Same parameter order as the home contract's getNotice: page, rows, clazzId, content.
         */
        Subscription getNotice(String page,String rows,String clazzId,String content,AppSubscriber<T> subscriber);
        /**
         * Argument order is clazzId, title, content, userIds, traceRate. The view getters come in
         * a different order, and all are Strings.
         */
        Subscription getAddNotice(String clazzId,String title,String content,String userIds,String traceRate,
        AppSubscriber<T> subscriber);
        Subscription getStudentList(String clazzId,AppSubscriber<T> subscriber);
    }
}
