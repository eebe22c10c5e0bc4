/*
 * Fetches a lesson's attendance data for a teacher and turns the server's response objects into
 * the beans the screen uses. Each public method starts a parameter map with createMapWithToken and
 * adds its own keys. It then creates the matching service interface from Api with createService.
 * The call goes to doConvertData, or to doNormal, and the caller's AppSubscriber is subscribed;
 * the returned Subscription lets the caller cancel. The private converters run inside the
 * ConvertImp callbacks and copy fields one by one from the response classes into plain beans. The
 * class holds no fields, so calls share no state.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.Teacher_AttendanceStatisticsBean;
import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AttendanceStatisticsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_studentsAttendanceListInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceStatisticsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_AttendanceStatisticsModel extends BaseModelImp implements Teacher_AttendanceStatisticsContract.Imodel {


    @Override
    public Subscription setAttendanceStatistics(String clazzId, String lessonId,AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId", clazzId);
        map.put("lessonId", lessonId);
        return doConvertData(
                createService(Api.AttendanceStatisticsAPI.class)
                        .getAttendanceStatisticsAPI(map),
                new ConvertImp<Teacher_AttendanceStatisticsInfo, Teacher_AttendanceStatisticsBean>() {
                    @Override
                    public Teacher_AttendanceStatisticsBean dataConvert(Teacher_AttendanceStatisticsInfo teacher_attendanceStatisticsInfo) {
                        return AtdataConvert(teacher_attendanceStatisticsInfo);
                    }
                }).subscribe(subscriber);

    }

    /**
     * Copies the six attendance counts from the response's data block into a new bean. If
     * getData() returns null, the method returns null rather than an empty bean, so subscribers
     * must handle a null result. A data block whose counts are all 0 still yields a bean.
     */
    private Teacher_AttendanceStatisticsBean AtdataConvert(Teacher_AttendanceStatisticsInfo teacher_attendanceStatisticsInfo) {
        int totalNum;
        int normalNum;
        int lateNum;
        int leaveEarlyNum;
        int vacationNum;
        int truancyNum;
        // Stays null unless the data block is present.
        Teacher_AttendanceStatisticsBean bean = null;
        Teacher_AttendanceStatisticsInfo.DataBean data = teacher_attendanceStatisticsInfo.getData();
        if (data != null) {
            totalNum = data.getTotalNum();
            normalNum = data.getNormalNum();
            lateNum = data.getLateNum();
            leaveEarlyNum = data.getLeaveEarlyNum();
            vacationNum = data.getVacationNum();
            truancyNum = data.getTruancyNum();
            bean = new Teacher_AttendanceStatisticsBean();
            bean.setTotalNum(totalNum);
            bean.setNormalNum(normalNum);
            bean.setLateNum(lateNum);
            bean.setLeaveEarlyNum(leaveEarlyNum);
            bean.setVacationNum(vacationNum);
            bean.setTruancyNum(truancyNum);
        }
        return bean;
    }


    @Override
    public Subscription setStudentsAttendanceList(String page,String rows,String lessonId,String clazzId,AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page",page);
        map.put("rows",rows);
        map.put("lessonId",lessonId);
        map.put("clazzId",clazzId);

        return doConvertData(
                createService(Api.studentsAttendanceListAPI.class)
                        .getstudentsAttendanceListAPI(map),
                new ConvertImp<Teacher_studentsAttendanceListInfo, List<Teacher_studentsAttendanceListBean>>() {
                    @Override
                    public List<Teacher_studentsAttendanceListBean> dataConvert(Teacher_studentsAttendanceListInfo teacher_studentsAttendanceListInfo) {
                        return convertStudents(teacher_studentsAttendanceListInfo);
                    }
                }).subscribe(subscriber);


    }

    /**
     * Builds one bean per entry of the response list, in the same order. The response-level
     * message and data strings are copied into every bean, so each row carries them. An empty list
     * gives an empty result, and those two values are then not delivered at all. The list itself
     * must not be null, because the for-each loop dereferences it.
     */
    private List<Teacher_studentsAttendanceListBean> convertStudents(Teacher_studentsAttendanceListInfo teacher_studentsAttendanceListInfo) {
        List<Teacher_studentsAttendanceListBean> beanList = new ArrayList<>();
        String studentId;
        String studentName;
        String result1;
        String result2;
        String checkTime1;
        String checkTime2;
        Teacher_studentsAttendanceListBean bean;
        String message = teacher_studentsAttendanceListInfo.getMessage();
        String data = teacher_studentsAttendanceListInfo.getData();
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
            bean.setMessage(message);
            bean.setData(data);
            beanList.add(bean);
        }
        return beanList;
    }

    @Override
    public Subscription setRevisionAttendanc(String studentId,String lessonId,String result,String result1,AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("studentId",studentId);
        params.put("lessonId",lessonId);
        params.put("result",result);
        return doNormal(
                createService(Api.RevisionAttendancAPI.class)
                    .getRevisionAttendancAPI(map,params)
        ).subscribe(subscriber);
    }

    @Override
    public Subscription FinishClass(String id,AppSubscriber subscriber) {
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
