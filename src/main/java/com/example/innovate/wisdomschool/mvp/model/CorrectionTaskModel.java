/*
 * Sends a score and a remark for one item to the correction-task endpoint, then passes the
 * server's PublicInfo reply to the caller's subscriber unchanged. The token map and the map of id,
 * score and remark go to the service as two separate arguments.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.CorrectionTaskContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class CorrectionTaskModel extends BaseModelImp implements CorrectionTaskContract.Imodel {
    @Override
    public Subscription setCorrentionTask(String id,String score,String remark, AppSubscriber subscriber) {
        // Starts from the map that createMapWithToken builds for the "access_token" key. This map
        // is passed apart from map2 below.
        Map<String, Object> map = createMapWithToken("access_token");
        Map<String,Object> map2=new HashMap<>();
        map2.put("id",id);
        map2.put("score",score);
        map2.put("remark",remark);
        // The ConvertImp maps each value to itself, so the subscriber receives the same PublicInfo
        // object the service emits. The returned Subscription is what the caller keeps in order to
        // unsubscribe.
        return doConvertData(createService(Api.CorrectionTaskAPI.class).getCorrectionTaskAPI(map,map2), new ConvertImp<PublicInfo, PublicInfo>() {
            @Override
            public PublicInfo dataConvert(PublicInfo info) {
                return info;
            }
        }).subscribe(subscriber);
    }
}
