/*
 * Fetches one page of a class's attendance records and converts them into StudentAttendanceBean
 * objects. Attendance sends page, rows and clazzId along with the token to StudentAttendanceAPI,
 * and doConvertData runs attendanceConvert on the response before the subscriber gets the list.
 * Paging is driven entirely by the caller: page and rows are passed through as strings, so loading
 * the next page means calling Attendance again with a new page value.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.StudentAttendanceBean;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentAttendanceInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentAttendanceContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class StudentAttendanceModel extends BaseModelImp implements StudentAttendanceContract.Imodel{
    /**
     *  获取学生考勤信息(一页的数据)
     */
    @Override
    public Subscription Attendance(String page, String rows, String clazzId, AppSubscriber subscriber) {

        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page", page);
        map.put("rows", rows);
        map.put("clazzId", clazzId);
        return doConvertData(createService(Api.StudentAttendanceAPI.class).getAttendance(map)
                , new ConvertImp<StudentAttendanceInfo, List<StudentAttendanceBean>>() {
                            @Override
                            public List<StudentAttendanceBean> dataConvert(StudentAttendanceInfo studentAttendanceInfo) {
                                return attendanceConvert(studentAttendanceInfo);
                            }
                        }

        )
                .subscribe(subscriber);
    }

    /**
     * Builds one bean per entry, copying id, name, time, status, class id, questionnaire id,
     * teacher name, start date, room name and place type. A null list gives an empty result, so an
     * empty page and a missing list look the same to the subscriber.
     */
    private List<StudentAttendanceBean> attendanceConvert(StudentAttendanceInfo studentAttendanceInfo) {
        List<StudentAttendanceBean> mlist=new ArrayList<>();
        List<StudentAttendanceInfo.ListBean> list = studentAttendanceInfo.getList();
        if (list != null){
            for (StudentAttendanceInfo.ListBean listBean : list) {

                String id = listBean.getId();
                String name = listBean.getName();
                String time = listBean.getTime();
                String status = listBean.getStatus();
                String clazzId = listBean.getClazzId();
                String questionnaireId = listBean.getQuestionnaireId();
                String teacherName = listBean.getTeacherName();

                StudentAttendanceBean bean=new StudentAttendanceBean();
                bean.setId(id);
                bean.setName(name);
                bean.setTime(time);
                bean.setStatus(status);
                bean.setClazzId(clazzId);
                bean.setQuestionnaireId(questionnaireId);
                bean.setTeacherName(teacherName);
                bean.setStartDate(listBean.getStartDate());
                bean.setRoomName(listBean.getRoomName());
                bean.setPlaceType(listBean.getPlaceType());
                // Only null triggers the fallback below; a non-null value such as an empty string
                // is copied unchanged.
                if (listBean.getIsAttendance() != null){
                    bean.setIsAttendance(listBean.getIsAttendance());
                }else {
                    // 服务端未返回时默认为 "1"
                    bean.setIsAttendance("1");
                }
                mlist.add(bean);
            }
        }
        return mlist;
    }
}
