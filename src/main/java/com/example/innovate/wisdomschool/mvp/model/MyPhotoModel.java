/*
 * Lists and deletes photo attachments for the current class. getPhoto sends the class id from
 * Constant.Class_ID with attachment type "cg", and doConvert maps the returned list into
 * MyPhotoBean objects. deletePhoto sends a single id through doNormal, with no converter. Both
 * start from the map given by createMapWithToken and return the Subscription of the caller's
 * AppSubscriber.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.MyPhotoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.MyPhotoInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.MyPhotoContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MyPhotoModel extends BaseModelImp implements MyPhotoContract.Imodel {
    @Override
    public Subscription getPhoto(AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Constant.Class_ID is read at call time, so the photos fetched follow whatever class id
        // was stored there before this call.
        map.put("formObjId", Constant.Class_ID);
        map.put("attachmentType", "cg");
        return doConvertData(createService(Api.MyPhotoAPI.class).getPhoto(map), new ConvertImp<MyPhotoInfo, List<MyPhotoBean>>() {
            @Override
            public List<MyPhotoBean> dataConvert(MyPhotoInfo bean) {
                return doConvert(bean);
            }
        }).subscribe(subscriber);
    }

    @Override
    public Subscription deletePhoto(String id, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Whatever is passed as id is sent as uploadAttachmentId.
        map.put("uploadAttachmentId",id);
        return doNormal(createService(Api.MyPhotoAPI.class).delPhoto( map)).subscribe(subscriber);
    }

    /**
     * Copies id, file path and upload time of each entry into a MyPhotoBean, keeping the server's
     * order. A null list yields an empty list, never null. The upload time stays a boxed Long, so
     * a missing value passes through as null.
     */
    private List<MyPhotoBean> doConvert(MyPhotoInfo myPhotoInfo) {
        List<MyPhotoBean> mlist = new ArrayList<>();
        List<MyPhotoInfo.ListBean> list = myPhotoInfo.getList();
        if (list != null) {
            for (MyPhotoInfo.ListBean listBean : list) {
                String id = listBean.getId();
                String filePath = listBean.getFilePath();
                Long uploadTime = listBean.getUploadTime();
                MyPhotoBean bean = new MyPhotoBean();
                bean.setId(id);
                bean.setFilePath(filePath);
                bean.setUploadTime(uploadTime);
                mlist.add(bean);
            }
        }
        return mlist;
    }

}
