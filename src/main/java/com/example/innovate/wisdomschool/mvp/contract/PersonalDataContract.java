/*
 * Reads and edits personal data for two kinds of record. The model has separate get and edit calls
 * for user and student data, and the view exposes seven profile fields as Strings. Its callbacks
 * take a PersonalDataBean, a StudentPersonalDataBean or a PublicInfo edit result.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.PersonalDataBean;
import com.example.innovate.wisdomschool.bean.StudentPersonalDataBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import rx.Subscription;

public interface PersonalDataContract {

    interface IView extends IAppView<PersonalDataBean> {
        String getBirthday();

        String getJob();

        String getMobile();

        String getNation();

        String getPCode();

        String getPapersNum();

        String getSex();

        /**
         * Takes a StudentPersonalDataBean, a type other than the view's IAppView type
         * PersonalDataBean.
         */
        void data2ViewStudent(StudentPersonalDataBean personalDataBean);

        void data2ViewEdit(PublicInfo contentInfo);
    }

    interface Imodel<T> extends IAppModel {
         Subscription getPersonalData(AppSubscriber<T> subscriber);

         Subscription getStudentData(AppSubscriber<T> subscriber);

        /**
         * Seven Strings, sex through papersNum, not in the order of the view getters; a swap still
         * compiles.
         */
        Subscription editUserInfo(String sex,String nation,String birthday,String pCode,String job,String mobile,
                                  String papersNum,AppSubscriber<T> subscriber);

        /**
         * Same seven-String order as editUserInfo, so the same care over argument order applies.
         */
        Subscription editStudentInfo(String sex,String nation,String birthday,String pCode,String job,String mobile,
                                  String papersNum,AppSubscriber<T> subscriber);



    }
}
