/*
 * Loads a page of assessments for one class and turns each server entry into a
 * Teacher_AssessmentBean. getAssessment puts page, rows and clazzId into the token map and calls
 * AssessmentAPI. AssessmentConvert then reshapes the parsed reply before appSubscriber receives
 * the list, and the returned Subscription lets the caller cancel.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.Teacher_AssessmentBean;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AssessmentInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AssessmentContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_AssessmentModel extends BaseModelImp implements Teacher_AssessmentContract.Imodel {
    @Override
    public Subscription getAssessment(String page, String rows, String clazzId, AppSubscriber appSubscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Forwards page and rows exactly as given; no range check is made here.
        map.put("page",page);
        map.put("rows",rows);
        map.put("clazzId",clazzId);
        return doConvertData(createService(Api.AssessmentAPI.class).AssessmentAPI(map)
                , new ConvertImp<Teacher_AssessmentInfo, List<Teacher_AssessmentBean>>() {
                    @Override
                    public List<Teacher_AssessmentBean> dataConvert(Teacher_AssessmentInfo teacher_assessmentInfo) {
                        return AssessmentConvert(teacher_assessmentInfo);
                    }
                }).subscribe(appSubscriber);
    }
    /**
     * Keeps server order and copies id, name, teacher name, start date, student count, content
     * count, score and type without defaults, so null fields pass through. An empty list gives an
     * empty result.
     */
    private List<Teacher_AssessmentBean> AssessmentConvert(Teacher_AssessmentInfo teacher_assessmentInfo) {
        List<Teacher_AssessmentBean> listBean = new ArrayList<>();
        // The variable is reused across iterations, but each entry gets a fresh bean, so list
        // elements never share state.
        Teacher_AssessmentBean assessmentBean;
        List<Teacher_AssessmentInfo.ListBean> list = teacher_assessmentInfo.getList();
        for(Teacher_AssessmentInfo.ListBean bean : list){
            String id = bean.getId();
            String name = bean.getName();
            String teacherName = bean.getTeacherName();
            String startDate = bean.getStartDate();
            String numStudent = bean.getNumStudent();
            String contentNum = bean.getContentNum();
            String score = bean.getScore();
            String type = bean.getType();
            assessmentBean = new Teacher_AssessmentBean();
            assessmentBean.setName(name);
            assessmentBean.setId(id);
            assessmentBean.setTeacherName(teacherName);
            assessmentBean.setStartDate(startDate);
            assessmentBean.setNumStudent(numStudent);
            assessmentBean.setContentNum(contentNum);
            assessmentBean.setScore(score);
            assessmentBean.setType(type);
            listBean.add(assessmentBean);
        }
        return listBean;
    }
}
