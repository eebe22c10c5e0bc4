/*
 * Backs the teacher's view of one homework: its statistics, the list of student submissions, and a
 * reminder to students. Each method builds a parameter map from createMapWithToken plus class and
 * homework keys, and creates the matching service from Api. It passes the call and a ConvertImp to
 * doConvertData, then subscribes the caller's AppSubscriber and returns the Subscription for
 * cancelling. The two list converters copy response entries into beans one field at a time, and
 * the reminder call reduces its response to a single Boolean. The class holds no fields, so calls
 * are independent of each other.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.TaskStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_SubmitTaskBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.TaskStatisticsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_SubmitTaskInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_SubmitTaskContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_SubmitTaskModel extends BaseModelImp implements Teacher_SubmitTaskContract.Imodel {

    @Override
    public Subscription setstatisticalSchoolwork(String clazzId, String schoolworkId, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId",clazzId);
        map.put("id",schoolworkId);
        return doConvertData(
                createService(Api.TaskStatisticsAPI.class)
                        .getTaskStatisticsAPI(map),
                new ConvertImp<TaskStatisticsInfo, List<TaskStatisticsBean>>() {
                    @Override
                    public List<TaskStatisticsBean> dataConvert(TaskStatisticsInfo taskStatisticsInfo) {
                        return convertdata(taskStatisticsInfo);
                    }
                }).subscribe(subscriber);
    }

    /**
     * Produces one statistics bean per response entry, in order. All six fields, including a, b, d
     * and f, are copied as strings with no parsing, so any numeric use is left to the caller. An
     * empty response list gives an empty list; the list must be non-null for the loop.
     */
    private List<TaskStatisticsBean> convertdata(TaskStatisticsInfo taskStatisticsInfo) {
        List<TaskStatisticsBean> listbean = new ArrayList<>();
        String num;
        String currentNum;
        String a;
        String b;
        String d;
        String f;
        TaskStatisticsBean bean;
        List<TaskStatisticsInfo.ListBean> list = taskStatisticsInfo.getList();
        for (TaskStatisticsInfo.ListBean listBean : list) {
            num = listBean.getNum();
            currentNum = listBean.getCurrentNum();
            a = listBean.getA();
            b = listBean.getB();
            d = listBean.getD();
            f = listBean.getF();

            bean = new TaskStatisticsBean();
            bean.setNum(num);
            bean.setCurrentNum(currentNum);
            bean.setA(a);
            bean.setB(b);
            bean.setD(d);
            bean.setF(f);
            listbean.add(bean);
        }
        return listbean;
    }


    @Override
    public Subscription setSubmitTaskListAPI(String clazzId, String schoolworkId, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId",clazzId);
        map.put("schoolworkId",schoolworkId);
        return doConvertData(
                createService(Api.SubmitTaskAPI.class)
                        .SubmitTaskAPI(map),
                new ConvertImp<Teacher_SubmitTaskInfo, List<Teacher_SubmitTaskBean>>() {
                    @Override
                    public List<Teacher_SubmitTaskBean> dataConvert(Teacher_SubmitTaskInfo teacher_submitTaskInfo) {
                        return SubmitTaskListConvert(teacher_submitTaskInfo);
                    }
                }).subscribe(subscriber);
    }

    /**
     * Copies ten string fields from each submission entry into a new bean and keeps the response
     * order. Score and uploadTime stay strings, so no formatting or number parsing happens here.
     * Each iteration creates its own bean, so list entries never share an instance.
     */
    private List<Teacher_SubmitTaskBean> SubmitTaskListConvert(Teacher_SubmitTaskInfo teacher_submitTaskInfo) {
        List<Teacher_SubmitTaskBean> beanList = new ArrayList<>();
        String id;
        String schoolWorkId;
        String studentId;
        String studentName;
        String attachmentId;
        String fileName;
        String filePath;
        String uploadTime;
        String score;
        String remark;
        List<Teacher_SubmitTaskInfo.ListBean> list = teacher_submitTaskInfo.getList();
        for (Teacher_SubmitTaskInfo.ListBean listBean : list) {
            id = listBean.getId();
            schoolWorkId = listBean.getSchoolWorkId();
            studentId = listBean.getStudentId();
            studentName = listBean.getStudentName();
            attachmentId = listBean.getAttachmentId();
            fileName = listBean.getFileName();
            filePath = listBean.getFilePath();
            uploadTime = listBean.getUploadTime();
            score = listBean.getScore();
            remark = listBean.getRemark();

            Teacher_SubmitTaskBean submitTaskBean = new Teacher_SubmitTaskBean();
            submitTaskBean.setId(id);
            submitTaskBean.setSchoolWorkId(schoolWorkId);
            submitTaskBean.setStudentId(studentId);
            submitTaskBean.setStudentName(studentName);
            submitTaskBean.setAttachmentId(attachmentId);
            submitTaskBean.setFileName(fileName);
            submitTaskBean.setFilePath(filePath);
            submitTaskBean.setUploadTime(uploadTime);
            submitTaskBean.setScore(score);
            submitTaskBean.setRemark(remark);
            beanList.add(submitTaskBean);
        }
        return beanList;
    }

    @Override
    public Subscription setremindHK(String clazzId, String schoolworkId, String schoolWorkName, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId",clazzId);
        // String concatenation turns a null id or name into the text "null" instead of leaving the
        // value null. clazzId has no such step and is put in as given.
        map.put("schoolworkId",""+schoolworkId);
        map.put("schoolWorkName",""+schoolWorkName);
        return doConvertData(
                createService(Api.RemindHomeworkAPI.class)
                        .RemindHomeworkAPI(map),
                new ConvertImp<PublicInfo, Boolean>() {
                    @Override
                    public Boolean dataConvert(PublicInfo publicInfo) {
                        return publicInfo.isSuccess();
                    }
                }).subscribe(subscriber);
    }
}
