/*
 * Loads the attachment list for one object and turns each response entry into a resource bean.
 * Resources builds the parameter map from createMapWithToken plus the object id and attachment
 * type, and creates the service from Api. It passes the call with a converter to doConvertData,
 * then subscribes the caller's AppSubscriber. resourcesConvert does the field-by-field copy inside
 * that converter.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.Teacher_ResourcesBean;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_ResourcesInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_ResourcesContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_ResourcesModel extends BaseModelImp implements Teacher_ResourcesContract.Imodel {
    @Override
    public Subscription Resources(String formObjId, String attachmentType, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("formObjId",formObjId);
        map.put("attachmentType",attachmentType);
        return doConvertData(
                createService(Api.ResourcesAPI.class)
                        .ResourcesAPI(map),
                new ConvertImp<Teacher_ResourcesInfo, List<Teacher_ResourcesBean>>() {
                    @Override
                    public List<Teacher_ResourcesBean> dataConvert(Teacher_ResourcesInfo teacher_resourcesInfo) {
                        return resourcesConvert(teacher_resourcesInfo);
                    }
                }
        ).subscribe(subscriber);
    }

    /**
     * Creates a new bean for each list entry and keeps the response order. Ten fields are copied
     * as they are: uploadTime stays a long, and fileLength and hasData stay ints, so no conversion
     * or rounding happens here. An empty response list yields an empty, non-null list. A null list
     * is not allowed, because the loop dereferences it.
     */
    private List<Teacher_ResourcesBean> resourcesConvert(Teacher_ResourcesInfo teacher_resourcesInfo) {
        List<Teacher_ResourcesBean> listbean = new ArrayList<>();
        String id;
        String objId;
        String fileName;
        String filePath;
        int hasData;
        long uploadTime;
        int fileLength;
        String mimeType;
        String uploader;
        String fileType;
        List<Teacher_ResourcesInfo.ListBean> list = teacher_resourcesInfo.getList();
        for (Teacher_ResourcesInfo.ListBean listBean : list) {
            id = listBean.getId();
            objId = listBean.getObjId();
            fileName = listBean.getFileName();
            filePath = listBean.getFilePath();
            hasData = listBean.getHasData();
            uploadTime = listBean.getUploadTime();
            fileLength = listBean.getFileLength();
            mimeType = listBean.getMimeType();
            uploader = listBean.getUploader();
            fileType = listBean.getFileType();

            Teacher_ResourcesBean resourcesBean =new Teacher_ResourcesBean();
            resourcesBean.setId(id);
            resourcesBean.setObjId(objId);
            resourcesBean.setFileName(fileName);
            resourcesBean.setFilePath(filePath);
            resourcesBean.setHasData(hasData);
            resourcesBean.setUploader(uploader);
            resourcesBean.setUploadTime(uploadTime);
            resourcesBean.setFileLength(fileLength);
            resourcesBean.setMimeType(mimeType);
            resourcesBean.setFileType(fileType);
            listbean.add(resourcesBean);
        }
        return listbean;
    }

}
