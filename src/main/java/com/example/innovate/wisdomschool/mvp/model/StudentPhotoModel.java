/*
 * Fetches the current class's photo attachments and reduces each server record to a MyPhotoBean
 * that holds only a file path and an upload time. getPhoto builds the request map and calls the
 * StudentPhotoAPI service. It hands doConvert to doConvertData, so the parsed MyPhotoInfo is
 * reshaped before it reaches the subscriber.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.MyPhotoInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentPhotoContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class StudentPhotoModel extends BaseModelImp implements StudentPhotoContract.Imodel {


    @Override
    public Subscription getPhoto(AppSubscriber appSubscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Scopes the photos to Constant.Class_ID through formObjId and sends the fixed attachment
        // type "cg".
        map.put("formObjId", Constant.Class_ID);
        map.put("attachmentType","cg");
        // Results and errors go to appSubscriber, and the returned Subscription lets the caller
        // cancel the request.
        return doConvertData(createService(Api.StudentPhotoAPI.class).getPhoto(map)
                , new ConvertImp<MyPhotoInfo, List<MyPhotoBean>>() {
            @Override
            public List<MyPhotoBean> dataConvert(MyPhotoInfo myPhotoInfo) {
                return doConvert(myPhotoInfo);
            }
        }).subscribe(appSubscriber);


    }
    /**
     * Copies only filePath and uploadTime from each record and keeps the server's order. A
     * response whose list is null yields an empty list rather than null, so callers can iterate
     * without a check.
     */
    private List<MyPhotoBean> doConvert(MyPhotoInfo myPhotoInfo) {
        List<MyPhotoBean> mlist = new ArrayList<>();
        List<MyPhotoInfo.ListBean> list = myPhotoInfo.getList();
        if(list != null){
            MyPhotoBean myPhotoBean;
            for(MyPhotoInfo.ListBean listBean : list){
                String filePath = listBean.getFilePath();
                Long uploadTime = listBean.getUploadTime();
                myPhotoBean = new MyPhotoBean();
                myPhotoBean.setFilePath(filePath);
                myPhotoBean.setUploadTime(uploadTime);
                mlist.add(myPhotoBean);
            }
        }
        return mlist;
    }
}
