/*
 * Serves a lesson attendance screen. Its model loads summary statistics for a class and lesson,
 * loads a paged list of student records, records a make-up attendance entry and finishes sign-in.
 * The view supplies the ids, paging values and make-up fields, and it has separate callbacks for
 * the student list, the finish result and the make-up reply.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.Teacher_AttendanceStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface Teacher_AttendanceStatisticsContract {
    interface IView extends IAppView<Teacher_AttendanceStatisticsBean>{
        String getclazzId();
        String getLessonId();
        String getpage();
        String getrows();
        void data2ViewStudents(List<Teacher_studentsAttendanceListBean> studentlist);
        String getstudentId();   //补考勤时 学生ID的取值
        String getresult();      //补考勤时 出勤状态
        String getresult1();     //补考勤时  上课时间
        void finishClass(Boolean isModified);   //完成签到
        void modifyAttendanceData2View(PublicInfo info);
    }

    interface Imodel<T> extends IAppModel {
        Subscription setAttendanceStatistics(String clazzId, String lessonId, AppSubscriber<T> subscriber);
        /**
         * Takes lessonId before clazzId, the reverse of setAttendanceStatistics, so the two calls
         * cannot share an argument order.
         */
        Subscription setStudentsAttendanceList(String page, String rows, String lessonId, String clazzId, AppSubscriber<T> subscriber);
        /**
         * Values come from getstudentId, getLessonId, getresult and getresult1, in that order;
         * result is the attendance status and result1 the class time.
         */
        Subscription setRevisionAttendanc(String studentId, String lessonId, String result, String result1, AppSubscriber<T> subscriber);  //补考勤
        Subscription FinishClass(String lessonId, AppSubscriber<T> subscriber);     //完成签到

    }
}
