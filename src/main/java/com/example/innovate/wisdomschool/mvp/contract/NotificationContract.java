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
         * Order is page, rows, clazzId, receiverStatus; the home contract's getNotice differs.
         */
        Subscription getNotice(String page,String rows,String clazzId,String receiverStatus,AppSubscriber<T> subscriber);
        /**
         * Argument order is title, content, iftrace, userIds, traceRate. The view getters come in
         * a different order, and all are Strings.
         */
        Subscription getAddNotice(String title,String content,String iftrace,String userIds,String traceRate,
        AppSubscriber<T> subscriber);
        Subscription getStudentList(String clazzId,AppSubscriber<T> subscriber);
    }
}
