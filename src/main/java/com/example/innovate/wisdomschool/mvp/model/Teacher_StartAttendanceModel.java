/*
 * Starts attendance for a class lesson and ends the class, on the teacher side. Both methods build
 * a parameter map from createMapWithToken and create a service from Api. Each passes the call to
 * doConvertData with a converter, then subscribes the given AppSubscriber and returns the
 * Subscription. The start call reuses the student attendance list response type, so its result is
 * a list of per-student rows. Nothing is stored on the instance between calls.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_studentsAttendanceListInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_StartAttendanceContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_StartAttendanceModel extends BaseModelImp implements Teacher_StartAttendanceContract.Imodel {

    @Override
    public Subscription StartAttendance(String page, String rows, String clazzId, String lessonId, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page",page);
        map.put("rows",rows);
        map.put("lessonId",lessonId);
        map.put("clazzId",clazzId);

        return doConvertData(
                createService(Api.StartAttendanceAPI.class)
                        .getStartAttendance(map),
                new ConvertImp<Teacher_studentsAttendanceListInfo, List<Teacher_studentsAttendanceListBean>>() {
                    @Override
                    public List<Teacher_studentsAttendanceListBean> dataConvert(Teacher_studentsAttendanceListInfo teacher_studentsAttendanceListInfo) {
                        return startAttendanceConvert(teacher_studentsAttendanceListInfo);
                    }
                }
        ).subscribe(subscriber);
    }

    /**
     * Maps each response entry to a bean in order, copying the student id, name, two results and
     * two check times. Unlike convertStudents in the attendance statistics model, this method does
     * not set the response-level message and data on the beans. A null list is not allowed; an
     * empty one gives an empty result.
     */
    private List<Teacher_studentsAttendanceListBean> startAttendanceConvert(Teacher_studentsAttendanceListInfo teacher_studentsAttendanceListInfo) {
        List<Teacher_studentsAttendanceListBean> beanList = new ArrayList<>();
        String studentId;
        String studentName;
        String result1;
        String result2;
        String checkTime1;
        String checkTime2;
        Teacher_studentsAttendanceListBean bean;
        List<Teacher_studentsAttendanceListInfo.ListBean> list = teacher_studentsAttendanceListInfo.getList();
        for (Teacher_studentsAttendanceListInfo.ListBean listBean : list) {
            studentId = listBean.getStudentId();
            studentName = listBean.getStudentName();
            result1 = listBean.getResult1();
            result2 = listBean.getResult2();
            checkTime1 = listBean.getCheckTime1();
            checkTime2 = listBean.getCheckTime2();

            bean = new Teacher_studentsAttendanceListBean();
            bean.setStudentId(studentId);
            bean.setStudentName(studentName);
            bean.setResult1(result1);
            bean.setResult2(result2);
            bean.setCheckTime1(checkTime1);
            bean.setCheckTime2(checkTime2);
            beanList.add(bean);
        }
        return beanList;
    }

    @Override
    public Subscription FinishClass(String id, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("id", id);
        return doConvertData(
                createService(Api.FinishClassAPI.class)
                        .getFinishClassAPI(map),
                new ConvertImp<PublicInfo, PublicInfo>() {
                    @Override
                    public PublicInfo dataConvert(PublicInfo publicInfo) {
                        return publicInfo;
                    }
                }).subscribe(subscriber);

    }
}
