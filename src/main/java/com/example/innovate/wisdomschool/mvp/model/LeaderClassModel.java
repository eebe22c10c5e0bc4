/*
 * Lists classes for the leader view through getClassList and maps each entry into a
 * HistoryClassDetailsBean. It can fetch all classes, or filter them by name and an optional type.
 * Both public methods share the private doConvert, which also copies the teacher name. The
 * studentId filter used by HistoryClassDetailsModel is not applied here.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.HistoryClassDetailsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.HistoryClassDetailsInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.LeaderClassContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class LeaderClassModel extends BaseModelImp implements LeaderClassContract.Imodel {
    @Override
    public Subscription getHistoryClass(AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        return doConvertData(createService(Api.HistoryClassDetailsAPI.class).getClassList(map), new ConvertImp<HistoryClassDetailsInfo, List<HistoryClassDetailsBean>>() {
            @Override
            public List<HistoryClassDetailsBean> dataConvert(HistoryClassDetailsInfo historyClassDetailsInfo) {
                return doConvert(historyClassDetailsInfo);
            }
        }).subscribe(subscriber);
    }

    /**
     * The type must not be null, since isEmpty is called on it directly. An empty string omits the
     * type key, so a call with a name and "" sends only the token and the name.
     */
    @Override
    public Subscription getSearchClass(String name,String type, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("name",name );
        if (!type.isEmpty()){
            map.put("type",type );
        }
        return doConvertData(createService(Api.HistoryClassDetailsAPI.class).getClassList(map), new ConvertImp<HistoryClassDetailsInfo, List<HistoryClassDetailsBean>>() {
            @Override
            public List<HistoryClassDetailsBean> dataConvert(HistoryClassDetailsInfo historyClassDetailsInfo) {
                return doConvert(historyClassDetailsInfo);
            }
        }).subscribe(subscriber);
    }

    //转化数据
    private List<HistoryClassDetailsBean> doConvert(HistoryClassDetailsInfo historyClassDetailsInfo) {
        // Copies seven fields, including teacherName, and keeps the server's order. A null list in
        // the reply yields an empty list instead of null.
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
                bean.setTeacherName(listBean.getTeacherName());

                mlist.add(bean);
            }
        }
        return mlist;
    }
}
