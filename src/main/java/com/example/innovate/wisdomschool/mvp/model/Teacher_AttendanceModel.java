/*
 * Loads a page of attendance records for one class and turns each entry into an AttendanceBean.
 * Attendance puts page, rows and clazzId into the token map and calls AttendanceAPI. Its converter
 * then reshapes the parsed AttendanceContractInfo into a list for appSubscriber, and the returned
 * Subscription lets the caller cancel.
 */
package com.example.innovate.wisdomschool.mvp.model;

import android.util.Log;

import com.example.innovate.wisdomschool.bean.AttendanceBean;
import com.example.innovate.wisdomschool.bean.gsonbean.AttendanceContractInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AttendanceContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_AttendanceModel extends BaseModelImp implements Teacher_AttendanceContract.Imodel{
    @Override
    public Subscription Attendance(String page, String rows,String clazzId, AppSubscriber appSubscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // clazzId scopes the list to one class, while page and rows are sent unchanged, with no
        // range check here.
        map.put("page",page);
        map.put("rows",rows);
        map.put("clazzId",clazzId);
        return doConvertData(createService(Api.AttendanceAPI.class).getAttendance(map)
                , new ConvertImp<AttendanceContractInfo, List<AttendanceBean>>() {

                    // Runs on the parsed reply before appSubscriber sees it. It logs the converted
                    // list at error level under the tag attendanceBeen, then returns a list for
                    // the subscriber.
                    @Override
                    public List<AttendanceBean> dataConvert(AttendanceContractInfo attendanceContractInfo) {
                        List<AttendanceBean> attendanceBeen = attendanceConvert(attendanceContractInfo);
                        Log.e("attendanceBeen", "" + attendanceBeen);
                        return attendanceConvert(attendanceContractInfo);
                    }
                }).subscribe(appSubscriber);
    }


    /**
     * A null list gives an empty result. Otherwise each entry becomes one bean in server order,
     * with its ids, name, start date, time, room, status, teacher name and questionnaire id copied
     * unchanged.
     */
    private List<AttendanceBean> attendanceConvert(AttendanceContractInfo attendanceContractInfo) {
        List<AttendanceBean> mlist = new ArrayList<>();
        List<AttendanceContractInfo.ListBean> list = attendanceContractInfo.getList();
        if(list != null){
            for(AttendanceContractInfo.ListBean listBean : list){
                String id = listBean.getId();
                String courseId = listBean.getCourseId();
                String name = listBean.getName();
                String startDate = listBean.getStartDate();
                String time = listBean.getTime();
                String roomName = listBean.getRoomName();
                // takeHours is held as a primitive double, so a fractional value such as 1.5
                // passes into the bean unchanged.
                double takeHours = listBean.getTakeHours();
                String status = listBean.getStatus();
                String clazzId = listBean.getClazzId();
                String questionnaireId = listBean.getQuestionnaireId();
                String teacherName = listBean.getTeacherName();

                AttendanceBean bean = new AttendanceBean();
                bean.setId(id);
                bean.setName(name);
                bean.setStartDate(startDate);
                bean.setTime(time);
                bean.setRoomName(roomName);
                bean.setCourseId(courseId);
                bean.setTakeHours(takeHours);
                bean.setStatus(status);
                bean.setClazzId(clazzId);
                bean.setQuestionnaireId(questionnaireId);
                bean.setTeacherName(teacherName);
                mlist.add(bean);
            }
        }
        return mlist;
    }
}
