/*
 * Loads the detail records for one teacher. The teacher id is added to the map from
 * createMapWithToken and the request goes through doConvertData. doConvert then turns each
 * returned entry into an OutSideStatisticsBean holding address, content, start and end dates, and
 * day count. The subscriber gets a list that is empty rather than null when the reply has no list.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.OutSideStatisticsInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.OutsideStatisticsDetailsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class OutsideStatisticsDetailsModel extends BaseModelImp implements OutsideStatisticsDetailsContract.Imodel {
    @Override
    public Subscription getStatisticsDetails(String teacherId, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("teacherId",teacherId);
        return doConvertData(createService(Api.StatisticsDetailsAPI.class).getStatisticsDetailsOutAPI(map), new ConvertImp<OutSideStatisticsInfo, List<OutSideStatisticsBean>>() {
            @Override
            public List<OutSideStatisticsBean> dataConvert(OutSideStatisticsInfo bean) {
                return doConvert(bean);
            }
        }).subscribe(subscriber);
    }

    /**
     * Only the detail fields are set; teacher id, name and totals stay unset on these beans. The
     * same bean class carries the per-teacher summary fields in OutsideStatisticsModel.
     */
    private List<OutSideStatisticsBean> doConvert(OutSideStatisticsInfo info) {
        List<OutSideStatisticsBean> mlist = new ArrayList<>();
        List<OutSideStatisticsInfo.ListBean> list = info.getList();
        if (list != null) {
            for (OutSideStatisticsInfo.ListBean listBean : list) {
                OutSideStatisticsBean bean = new OutSideStatisticsBean();
                bean.setAddr(listBean.getAddr());
                bean.setContent(listBean.getContent());
                bean.setStartDate(listBean.getStartDate());
                bean.setEndDate(listBean.getEndDate());
                bean.setTakeDay(listBean.getTakeDay());
                mlist.add(bean);
            }
        }
        return mlist;
    }
}
