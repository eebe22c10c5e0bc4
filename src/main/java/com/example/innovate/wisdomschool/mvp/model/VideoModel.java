/*
 * Fetches a page of mobile-classroom video entries and converts the nested response into video
 * beans with their attachments. getMobileClassroom builds the parameter map from
 * createMapWithToken with page, rows and a file type, and creates the service from Api. It passes
 * the call plus a converter to doConvertData, then subscribes the caller's AppSubscriber.
 * converMobileClassroom runs inside that converter and walks two levels: the entries and, for each
 * entry, its attachment list.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.VideoInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.VideoContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class VideoModel extends BaseModelImp implements VideoContract.Imodel {
    @Override
    public Subscription getMobileClassroom(String page, String rows, String fileType, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page", page);
        map.put("rows", rows);
        map.put("fileType", "mlsp");
        return doConvertData(
                createService(Api.VideoAPI.class)
                        .getVideoAPI(map),
                new ConvertImp<VideoInfo, List<VideoBean>>() {
                    @Override
                    public List<VideoBean> dataConvert(VideoInfo videoinfo) {
                        return converMobileClassroom(videoinfo);
                    }
                }
        ).subscribe(subscriber);
    }

    /**
     * Builds one VideoBean per response entry, copying nine string fields, then rebuilds that
     * entry's attachments as VideoBean.AttachmentsBean objects. For example, a response with two
     * entries holding three and zero attachments gives two beans whose attachment lists have sizes
     * three and zero. Both the outer list and each attachments list must be non-null, since both
     * loops iterate them directly.
     */
    private List<VideoBean> converMobileClassroom(VideoInfo videoinfo) {
        List<VideoBean> mlist = new ArrayList<>();
        VideoBean homeBean;
        String id;
        String title;
        String teacher;
        String createTime;
        String summery;
        String attachmentId;
        String filePath;
        String fileType;
        String tpfilePath;
        List<VideoInfo.ListBean> list = videoinfo.getList();
        for (VideoInfo.ListBean listBean : list) {
            id = listBean.getId();
            title = listBean.getTitle();
            teacher = listBean.getTeacher();
            createTime = listBean.getCreateTime();
            summery = listBean.getSummery();
            attachmentId = listBean.getAttachmentId();
            filePath = listBean.getFilePath();
            fileType = listBean.getFileType();
            tpfilePath = listBean.getTpfilePath();

            homeBean = new VideoBean();
            homeBean.setId(id);
            homeBean.setTitle(title);
            homeBean.setTeacher(teacher);
            homeBean.setCreateTime(createTime);
            homeBean.setSummery(summery);
            homeBean.setAttachmentId(attachmentId);
            homeBean.setFilePath(filePath);
            homeBean.setFileType(fileType);
            homeBean.setTpfilePath(tpfilePath);
            // A fresh list per entry keeps each bean's attachments separate. An entry with no
            // attachments still gets an empty list, not null.
            List<VideoBean.AttachmentsBean> valist = new ArrayList<>();

            String vaid;
            String vafileName;
            String vafilePath;
            String vafileType;

            List<VideoInfo.ListBean.AttachmentsBean> attachments = listBean.getAttachments();
            // Copies only the id, file name, path and type of each attachment, keeping the
            // response order.
            for (VideoInfo.ListBean.AttachmentsBean attachment : attachments) {
                vaid = attachment.getId();
                vafileName = attachment.getFileName();
                vafilePath = attachment.getFilePath();
                vafileType = attachment.getFileType();

                VideoBean.AttachmentsBean vabean = new VideoBean.AttachmentsBean();
                vabean.setId(vaid);
                vabean.setFileName(vafileName);
                vabean.setFilePath(vafilePath);
                vabean.setFileType(vafileType);
                valist.add(vabean);
            }
            homeBean.setAttachments(valist);
            mlist.add(homeBean);
        }
        return mlist;
    }
}
