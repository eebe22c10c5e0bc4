/*
 * Fetches per-class statistics for one teacher and turns the server's SchoolStatisticsInfo into a
 * list of SchoolStatisticsBean. getStatisticsDetails builds a token-bearing parameter map and
 * calls the StatisticsDetailsAPI endpoint. It hands that call to doConvertData with an anonymous
 * ConvertImp that delegates to doConvert, then subscribes the caller's AppSubscriber and returns
 * the Subscription so the caller can cancel it.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.SchoolStatisticsInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.SchoolStatisticsDetailsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class SchoolStatisticsDetailsModel extends BaseModelImp implements SchoolStatisticsDetailsContract.Imodel {
    @Override
    public Subscription getStatisticsDetails(String teacherId, AppSubscriber subscriber) {
        // The map starts with the access token under "access_token"; teacherId is the only other
        // parameter sent.
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("teacherId", teacherId);
        // The returned Subscription is not stored here, so cancelling it is left to the caller.
        return doConvertData(createService(Api.StatisticsDetailsAPI.class).getStatisticsDetailsInAPI(map)
                ,new ConvertImp<SchoolStatisticsInfo, List<SchoolStatisticsBean>>() {
                    @Override
                    public List<SchoolStatisticsBean> dataConvert(SchoolStatisticsInfo schoolStatisticsInfo) {
                        return doConvert(schoolStatisticsInfo);
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * Copies class name, start and end dates, hours taken and counts from each entry, keeping
     * server order. Teacher id and name are not set on these beans. A null list yields an empty
     * list rather than null, so a response with no list reaches the subscriber as [].
     */
    private List<SchoolStatisticsBean> doConvert(SchoolStatisticsInfo schoolStatisticsInfo) {
        List<SchoolStatisticsBean> mlist = new ArrayList<>();
        List<SchoolStatisticsInfo.ListBean> list = schoolStatisticsInfo.getList();
        if (list != null){
            for (SchoolStatisticsInfo.ListBean listBean : list) {


                SchoolStatisticsBean bean = new SchoolStatisticsBean();

                bean.setClazzName(listBean.getClazzName());
                bean.setStartDate(listBean.getStartDate());
                bean.setEndDate(listBean.getEndDate());
                bean.setTakeHours(listBean.getTakeHours());
                bean.setCounts(listBean.getCounts());

                mlist.add(bean);
            }
        }
        return mlist;
    }
}
