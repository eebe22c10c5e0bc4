/*
 * Posts one class id to the graduation endpoint along with the access-token map, and hands the
 * PublicInfo reply to the subscriber without conversion.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.HistoryClassDetailsVesselContrct;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.Map;

import rx.Subscription;

/**
 * Function:历史课程详情基表
 */
public class HistoryClassDetailsVesselModel extends BaseModelImp implements HistoryClassDetailsVesselContrct.Imodel {

    @Override
    public Subscription getHistoryClassGraduation(String id, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // The id joins the token entries in a single map, unlike CorrectionTaskModel, where the
        // extra fields travel in a second map.
        map.put("id", id);


        // This is an identity conversion, so the subscriber gets the same PublicInfo instance the
        // service emits.
        return doConvertData(createService(Api.GraduationAPI.class).getGraduation(map), new ConvertImp<PublicInfo, PublicInfo>() {
            @Override
            public PublicInfo dataConvert(PublicInfo publicInfo) {
                return publicInfo;
            }
        }).subscribe(subscriber);
    }
}
