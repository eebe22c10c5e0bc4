/*
 * Submits student questionnaires: Assessment posts a lesson assessment and endAssessment posts a
 * class assessment. Both read an AssessmentQuestionnaireContentBean out of the passed map, under
 * "lesson" or "clazz" respectively. Each flattens the bean's content, score and item list into
 * request parameters and sends them through doNormal. A lesson submission uses the lessonId
 * argument as dataId with type "1"; a class submission uses Constant.Class_ID with type "2".
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.AssessmentQuestionnaireContentBean;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentCourseQualityAssessmentContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class StudentCourseQualityAssessmentModel extends BaseModelImp implements StudentCourseQualityAssessmentContract.Imodel{


    @Override
    public Subscription Assessment(String studentId, String lessonId, Map assessmentMap, String imei, AppSubscriber subscriber) {

        Map<String, Object> map = createMapWithToken("access_token");
        // The map must hold an AssessmentQuestionnaireContentBean under "lesson"; another type
        // there throws ClassCastException, and a missing entry leaves bean null, so the first
        // getter call throws.
        AssessmentQuestionnaireContentBean bean = (AssessmentQuestionnaireContentBean) assessmentMap.get("lesson");
        map.put("studentId", Constant.Student_ID);
        map.put("dataId", lessonId);
        map.put("content", bean.getContent());
        map.put("score", bean.getScore());
        map.put("result", "");
        map.put("type", "1");
        map.put("imei",imei);//手机设备号
        List itemList = bean.getItemList();
        // Items are numbered from 1: a list of three answers becomes item1, item2 and item3, and
        // an empty list adds no item keys.
        for (int i=0;i<itemList.size();i++){
            map.put("item"+(i+1) ,itemList.get(i));
        }
        return doNormal(createService(Api.StudentCourseQualityAssessmentAPI.class).AssessmentQuestionnaireAPI(map))
                .subscribe(subscriber);
    }

    @Override
    public Subscription endAssessment(Map assessmentMap, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Here the bean comes from the "clazz" key, and unlike Assessment no imei is added to the
        // request.
        AssessmentQuestionnaireContentBean bean = (AssessmentQuestionnaireContentBean) assessmentMap.get("clazz");
        map.put("studentId", Constant.Student_ID);
        map.put("dataId", Constant.Class_ID);
        map.put("content", bean.getContent());
        map.put("score", bean.getScore());
        map.put("result", "");
        map.put("type", "2");
        List itemList = bean.getItemList();
        for (int i=0;i<itemList.size();i++){
            map.put("item"+(i+1) ,itemList.get(i));
        }
        return doNormal(createService(Api.StudentCourseQualityAssessmentAPI.class).StudentCourseQualityAssessmentAPI(map))
                .subscribe(subscriber);
    }
}
