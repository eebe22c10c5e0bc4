/*
 * Fetches the list of classes for the history screen, either in full or filtered by name, and
 * turns each server entry into a HistoryClassDetailsBean. Both public methods build a token map
 * and add studentId from Constant when the shared student_Code is "1". They then call
 * getHistoryClassList and route the reply through the private doConvert before it reaches the
 * subscriber. Constant's static fields are read at call time, so their values when a method runs
 * decide what the request contains.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.HistoryClassDetailsInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.HistoryClassDetailsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class HistoryClassDetailsModel extends BaseModelImp implements HistoryClassDetailsContract.Imodel {
    @Override
    public Subscription getHistoryClass(AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Only the exact string "1" adds the filter. A null code, or any other code such as "2",
        // sends no studentId.
        if (Constant.student_Code!=null&&"1".equals(Constant.student_Code)){
            map.put("studentId", Constant.Student_ID);
        }
        return doConvertData(createService(Api.HistoryClassDetailsAPI.class).getHistoryClassList(map), new ConvertImp<HistoryClassDetailsInfo, List<HistoryClassDetailsBean>>() {
            @Override
            public List<HistoryClassDetailsBean> dataConvert(HistoryClassDetailsInfo historyClassDetailsInfo) {
                return doConvert(historyClassDetailsInfo);
            }
        }).subscribe(subscriber);
    }

    @Override
    public Subscription getSearchClass(String name, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        if (Constant.student_Code!=null&&"1".equals(Constant.student_Code)){
            map.put("studentId", Constant.Student_ID);
        }
        // The name is added after the studentId check. A search therefore sends the token, the
        // optional studentId and the name together to the same endpoint that getHistoryClass uses.
        map.put("name",name);
        return doConvertData(createService(Api.HistoryClassDetailsAPI.class).getHistoryClassList(map), new ConvertImp<HistoryClassDetailsInfo, List<HistoryClassDetailsBean>>() {
            @Override
            public List<HistoryClassDetailsBean> dataConvert(HistoryClassDetailsInfo historyClassDetailsInfo) {
                return doConvert(historyClassDetailsInfo);
            }
        }).subscribe(subscriber);
    }

    /**
     * Copies six fields from each entry and keeps the server's order. A null list from the server
     * yields an empty list rather than null, so the subscriber always receives a non-null list.
     */
    private List<HistoryClassDetailsBean> doConvert(HistoryClassDetailsInfo historyClassDetailsInfo) {
        List<HistoryClassDetailsBean> mlist = new ArrayList<>();

        List<HistoryClassDetailsInfo.ListBean> list = historyClassDetailsInfo.getList();
        if (list != null) {
            for (HistoryClassDetailsInfo.ListBean listBean : list) {
                HistoryClassDetailsBean bean = new HistoryClassDetailsBean();
                bean.setId(listBean.getId());
                bean.setName(listBean.getName());
                bean.setStartDate(listBean.getStartDate());
                bean.setEndDate(listBean.getEndDate());
                bean.setType(listBean.getType());
                bean.setStatus(listBean.getStatus());

                mlist.add(bean);
            }
        }
        return mlist;
    }
}
