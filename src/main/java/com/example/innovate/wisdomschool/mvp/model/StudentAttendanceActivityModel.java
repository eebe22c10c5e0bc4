/*
 * Calls the attendance endpoints used while signing in to and out of a lesson. getAttendanceState
 * reads the current student's check state for a lesson and converts it into a
 * StudentAttendanceActivityBean. getSignOutInfo and doAttendance go through doNormal with no
 * converter, handing the response to the subscriber. The student id comes from Constant.Student_ID
 * rather than a parameter, so it must be set before getAttendanceState or doAttendance is called.
 * doAttendance uses a separate service interface, StudentAttendanceActivityAPI2.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentAttendanceActivityBean;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentAttendanceActivityInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentAttendanceActivityContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.Map;

import rx.Subscription;

public class StudentAttendanceActivityModel extends BaseModelImp implements StudentAttendanceActivityContract.Imodel{
    /**
     *  获取当前签到信息（直接显示签到选择界面）  ---   用于签到时
     */
    @Override
    public Subscription getAttendanceState(String lessonId, AppSubscriber subscriber) {

        Map<String, Object> map = createMapWithToken("access_token");
        map.put("lessonId", lessonId);
        map.put("studentId", Constant.Student_ID);
        return doConvertData(createService(Api.StudentAttendanceActivityAPI.class).getAttendanceState(map)
                , new ConvertImp<StudentAttendanceActivityInfo, StudentAttendanceActivityBean>() {
                            @Override
                            public StudentAttendanceActivityBean dataConvert(StudentAttendanceActivityInfo studentAttendanceActivityInfo) {
                                return doConvert(studentAttendanceActivityInfo);
                            }
                        }

        )
                .subscribe(subscriber);
    }

    /**
     *  获取签退信息  --- 用于签退时
     */
    @Override
    public Subscription getSignOutInfo(String lessonId, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("lessonId", lessonId);
        // Only the token and lessonId are sent, with no student id, and no ConvertImp is passed,
        // unlike getAttendanceState.
        return doNormal(createService(Api.StudentAttendanceActivityAPI.class).getSignOutInfo(map))
                .subscribe(subscriber);
    }

    /**
     *  发送签到签退请求
     * @param checkType  传2表示签退
     */
    @Override
    public Subscription doAttendance(String checkType, String lessonId, String imei, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("checkType", checkType);
        map.put("lessonId", lessonId);
        map.put("studentId", Constant.Student_ID);
        // checkType and imei are passed through exactly as given; nothing here validates them.
        map.put("imei",imei);
        return doNormal(createService(Api.StudentAttendanceActivityAPI2.class).doAttendance(map))
                .subscribe(subscriber);
    }

    /**
     * Always returns a bean, never null. When the response has no data object the bean keeps its
     * default field values, so a null check on the returned bean cannot detect missing data.
     * Otherwise both results, the status and both check times are copied.
     */
    private StudentAttendanceActivityBean doConvert(StudentAttendanceActivityInfo studentAttendanceActivityInfo) {
        StudentAttendanceActivityBean attendanceBean = new StudentAttendanceActivityBean();
        StudentAttendanceActivityInfo.DataBean bean = studentAttendanceActivityInfo.getData();
        if (bean != null) {
            attendanceBean.setResult1(bean.getResult1());
            attendanceBean.setResult2(bean.getResult2());
            attendanceBean.setStatus(bean.getStatus());
            attendanceBean.setCheckTime1(bean.getCheckTime1());
            attendanceBean.setCheckTime2(bean.getCheckTime2());
        }
        return attendanceBean;
    }
}
