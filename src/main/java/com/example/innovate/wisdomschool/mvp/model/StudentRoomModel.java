/*
 * Loads the canteen, hotel and summary texts for the current class and returns them as one
 * StudentRoomBean. getStudentRoom passes Constant.Class_ID to the StudentRoomAPI call alongside
 * the token map. doConvert then reshapes the parsed StudentRoomInfo before appSubscriber receives
 * it.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentRoomBean;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentRoomInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentRoomContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.Map;

import rx.Subscription;

public class StudentRoomModel extends BaseModelImp implements StudentRoomContract.Imodel {
    @Override
    public Subscription getStudentRoom(AppSubscriber appSubscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Unlike the calls that take only a map, this one passes the class id as its own argument
        // to getStudentRoom instead of as a map entry.
        return doConvertData(createService(Api.StudentRoomAPI.class).getStudentRoom(Constant.Class_ID,map)
                , new ConvertImp<StudentRoomInfo, StudentRoomBean>() {
                    @Override
                    public StudentRoomBean dataConvert(StudentRoomInfo studentRoomInfo) {
                        return doConvert(studentRoomInfo);
                    }
                }).subscribe(appSubscriber);
    }
    /**
     * Always returns a bean. When the response has no data part, the bean's fields are left unset,
     * so the subscriber gets an empty StudentRoomBean instead of null.
     */
    private StudentRoomBean doConvert(StudentRoomInfo studentRoomInfo) {
        StudentRoomBean roomBean = new StudentRoomBean();
        StudentRoomInfo.DataBean  bean = studentRoomInfo.getData();
        if(bean != null){
            String canteen = bean.getCanteen();
            String hotel = bean.getHotel();
            String ssSummary = bean.getSsSummary();
            roomBean.setCanteen(canteen);
            roomBean.setHotel(hotel);
            roomBean.setSsSummary(ssSummary);
        }
        return roomBean;
    }
}
