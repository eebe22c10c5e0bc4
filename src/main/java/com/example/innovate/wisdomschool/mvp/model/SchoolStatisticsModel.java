/*
 * Fetches the school-wide statistics list and converts each entry into a SchoolStatisticsBean
 * carrying teacher id, teacher name, hours taken and counts. getStatistics hands the
 * StatisticsVesselAPI call to doConvertData, whose converter delegates to doConvert, then
 * subscribes the caller's AppSubscriber and returns the Subscription.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.SchoolStatisticsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.SchoolStatisticsInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.SchoolStatisticsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class SchoolStatisticsModel extends BaseModelImp implements SchoolStatisticsContract.Imodel {
    @Override
    public Subscription getStatistics(AppSubscriber subscriber) {
        // Unlike the details request, nothing is added after the token, so the result is not
        // scoped by any id.
        Map<String, Object> map = createMapWithToken("access_token");
        return doConvertData(createService(Api.StatisticsVesselAPI.class).getStatisticsVesselInAPI(map)
                ,new ConvertImp<SchoolStatisticsInfo, List<SchoolStatisticsBean>>() {
        @Override
        public List<SchoolStatisticsBean> dataConvert(SchoolStatisticsInfo schoolStatisticsInfo) {
            return doConvert(schoolStatisticsInfo);
            }
        })
                .subscribe(subscriber);
    }

    /**
     * Builds the same bean type as the details conversion but fills teacher id and name instead of
     * class name and dates. Entries keep server order, and a null list gives an empty result.
     */
    private List<SchoolStatisticsBean> doConvert(SchoolStatisticsInfo schoolStatisticsInfo) {
        List<SchoolStatisticsBean> mlist = new ArrayList<>();
        List<SchoolStatisticsInfo.ListBean> list = schoolStatisticsInfo.getList();
        if (list != null){
            for (SchoolStatisticsInfo.ListBean listBean : list) {


                SchoolStatisticsBean bean = new SchoolStatisticsBean();

                bean.setTeacherId(listBean.getTeacherId());
                bean.setTeacherName(listBean.getTeacherName());
                bean.setTakeHours(listBean.getTakeHours());
                bean.setCounts(listBean.getCounts());

                mlist.add(bean);
            }
        }
        return mlist;
    }
}
