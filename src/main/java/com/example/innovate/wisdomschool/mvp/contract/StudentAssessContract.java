/*
 * Declares a fetch of assessment records for one student, with the id matching the view's
 * getStudentId and results typed as a list of StudentAssessBean.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.StudentAssessBean;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;

import rx.Subscription;

public interface StudentAssessContract {

    interface IView extends IAppView<List<StudentAssessBean>> {
        String getStudentId();
    }

    interface Imodel<T> extends IAppModel {
        Subscription getAssess(String studentId,AppSubscriber<T> subscriber);
    }
}
