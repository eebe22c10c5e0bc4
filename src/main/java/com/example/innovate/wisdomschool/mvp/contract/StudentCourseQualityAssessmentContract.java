/*
 * Submits a course-quality questionnaire. The view holds answers in a map from String to
 * AssessmentQuestionnaireContentBean, plus lesson, student, imei, content and score. The model
 * sends either a full Assessment or an endAssessment that takes only a map.
 */
package com.example.innovate.wisdomschool.mvp.contract;

import com.example.innovate.wisdomschool.bean.AssessmentQuestionnaireContentBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ContentInfo;
import com.example.innovate.wisdomschool.mvp.IAppModel;
import com.example.innovate.wisdomschool.mvp.IAppView;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public interface StudentCourseQualityAssessmentContract {

    interface IView extends IAppView<ContentInfo> {
        String getImei();

        String getLessonId();
        String getStudentId();

        HashMap<String,AssessmentQuestionnaireContentBean> getAssessmentMap();
        String getContent();
        String getScore();

        /**
         * Raw List, so its element type is unchecked at compile time.
         */
        List getItemList();

        /**
         * Typed on ContentInfo, the same type as the view's IAppView data.
         */
        void data2ViewClazz(ContentInfo info);
    }

    interface Imodel<T> extends IAppModel {
        /**
         * Raw Map, so key and value types are not checked when compiling. Arguments go studentId,
         * lessonId, map, imei, in that order.
         */
        Subscription Assessment(String studentId, String lessonId, Map map,String imei,AppSubscriber<T> subscriber);
        Subscription endAssessment(Map map,AppSubscriber<T> subscriber);
    }
}
