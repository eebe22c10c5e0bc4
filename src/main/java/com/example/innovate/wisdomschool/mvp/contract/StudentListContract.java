/*
 * Declares a fetch of the student list for one class: getStudentList takes a clazzId matching the
 * view's getCazzId, and results are typed as a list of StudentListEndDataBean.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.StudentListEndDataBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface StudentListContract {

    interface IView extends IAppView<List<StudentListEndDataBean>> {
        String getCazzId();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getStudentList(String clazzId, AppSubscriber<T> subscriber);
    }
}
