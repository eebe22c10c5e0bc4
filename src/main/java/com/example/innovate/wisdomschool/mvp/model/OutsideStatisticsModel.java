/*
 * Loads a per-teacher summary list, sending only the map from createMapWithToken as parameters.
 * doConvert turns each returned entry into an OutSideStatisticsBean before the caller's
 * AppSubscriber receives the list. The Subscription is returned so the caller can cancel the
 * request.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.OutSideStatisticsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.OutSideStatisticsInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.OutsideStatisticsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class OutsideStatisticsModel extends BaseModelImp implements OutsideStatisticsContract.Imodel {
    @Override
    public Subscription getStatistics(AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        return doConvertData(createService(Api.StatisticsVesselAPI.class).getStatisticsVesselOutAPI(map), new ConvertImp<OutSideStatisticsInfo, List<OutSideStatisticsBean>>() {
            @Override
            public List<OutSideStatisticsBean> dataConvert(OutSideStatisticsInfo info) {
                return doConvert(info);
            }

        }).subscribe(subscriber);
    }

    /**
     * Sets teacher id, teacher name, day count and count on each bean and leaves the detail fields
     * unset. Entries keep server order, and a null list yields an empty list.
     */
    private List<OutSideStatisticsBean> doConvert(OutSideStatisticsInfo info) {
        List<OutSideStatisticsBean> mlist = new ArrayList<>();
        List<OutSideStatisticsInfo.ListBean> list = info.getList();
        if (list != null) {
            for (OutSideStatisticsInfo.ListBean listBean : list) {
                OutSideStatisticsBean bean = new OutSideStatisticsBean();
                bean.setTeacherId(listBean.getTeacherId());
                bean.setTeacherName(listBean.getTeacherName());
                bean.setDayNum(listBean.getDayNum());
                bean.setNum(listBean.getNum());
                mlist.add(bean);
            }
        }
        return mlist;
    }
}
