/*
 * Fetches one page of schedule entries with the status fixed at "2" and converts them into
 * LeaderScheduleBean objects for the subscriber. It uses the same endpoint as LeaderScheduleModel.
 * It differs in the status value and in also copying the teacher name, the student count and the
 * content count.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.LeaderScheduleBean;
import com.example.innovate.wisdomschool.bean.gsonbean.LeaderScheduleInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.LeaderScheduleActivityContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class LeaderScheduleActivityModel extends BaseModelImp implements LeaderScheduleActivityContract.Imodel {

    @Override
    public Subscription getSchedule(String page, String rows, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page", page);
        map.put("rows", rows);
        // The status is fixed here, so callers cannot choose it. LeaderScheduleModel sends "1" to
        // the same endpoint, and that value is what separates the two result sets.
        map.put("status", "2");
        return doConvertData(createService(Api.LeaderScheduleAPI.class).getSchedule(map), new ConvertImp<LeaderScheduleInfo, List<LeaderScheduleBean>>() {
            @Override
            public List<LeaderScheduleBean> dataConvert(LeaderScheduleInfo leaderScheduleInfo) {
                return doConvert(leaderScheduleInfo);
            }
        }).subscribe(subscriber);
    }

    /**
     * Copies eleven fields per entry and keeps the server's order. A null list yields an empty
     * list instead of null, so the subscriber always receives a list.
     */
    private List<LeaderScheduleBean> doConvert(LeaderScheduleInfo leaderScheduleInfo) {
        List<LeaderScheduleBean> mlist = new ArrayList<>();

        List<LeaderScheduleInfo.ListBean> list = leaderScheduleInfo.getList();
        if (list != null) {
            for (LeaderScheduleInfo.ListBean listBean : list) {
                LeaderScheduleBean bean = new LeaderScheduleBean();
                bean.setId(listBean.getId());
                bean.setClazzId(listBean.getClazzId());
                bean.setName(listBean.getName());
                bean.setStartDate(listBean.getStartDate());
                bean.setTime(listBean.getTime());
                bean.setStatus(listBean.getStatus());
                bean.setClazzName(listBean.getClazzName());
                bean.setRoomName(listBean.getRoomName());
                bean.setTeacherName(listBean.getTeacherName());
                bean.setStudentNum(listBean.getStudentNum());
                bean.setContentNum(listBean.getContentNum());

                mlist.add(bean);
            }
        }
        return mlist;
    }

}
