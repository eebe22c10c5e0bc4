/*
 * Serves the main screen with three calls: paged notices, a paged list of mobile classroom videos,
 * and joining a class by a scanned class id. Each request starts from the access-token map. The
 * two list calls pass the server reply through a private converter that copies each entry into a
 * view bean. addClazz instead uses doNormal and has no conversion step. The caller's page and rows
 * strings are forwarded as given, so any paging arithmetic belongs to the caller.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.VideoBean;
import com.example.innovate.wisdomschool.bean.gsonbean.NoticeInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.VideoInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.HomeContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Function: 主界面
 */
public class HomeModel extends BaseModelImp implements HomeContract.Imodel {

    @Override
    public Subscription getNotice(String page, String rows, String content,String clazzId,AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page", page);
        map.put("rows", rows);
        // A null clazzId leaves the key out entirely, so no class filter is sent. An empty string,
        // however, is still put into the map.
        if (clazzId!=null){
            map.put("clazzId",clazzId );
        }
        return doConvertData(createService(Api.Home_NoticeAPI.class).getHome_NoticeAPI(map), new ConvertImp<NoticeInfo, List<NoticeBean>>() {
            @Override
            public List<NoticeBean> dataConvert(NoticeInfo noticeInfo) {
                return NoticeConvert(noticeInfo);
            }
        }).subscribe(subscriber);
    }

    /**
     * Copies ten string fields of each notice into a NoticeBean and keeps the server's order. A
     * null list from the server gives an empty list rather than null.
     */
    private List<NoticeBean> NoticeConvert(NoticeInfo noticeInfo) {
        List<NoticeBean> mlistdata = new ArrayList<>();

        List<NoticeInfo.ListBean> list = noticeInfo.getList();

        if (list != null) {
            for (NoticeInfo.ListBean listBean : list) {
                String id = listBean.getId();
                String title = listBean.getTitle();
                String content = listBean.getContent();
                String createTime = listBean.getCreateTime();
                String status = listBean.getStatus();
                String iftrace = listBean.getIftrace();
                String traceRate = listBean.getTraceRate();
                String fixed = listBean.getFixed();
                String recName = listBean.getRecName();
                String receiverStatus = listBean.getReceiverStatus();

                NoticeBean noticeBean = new NoticeBean();
                noticeBean.setId(id);
                noticeBean.setTitle(title);
                noticeBean.setContent(content);
                noticeBean.setCreateTime(createTime);
                noticeBean.setStatus(status);
                noticeBean.setIftrace(iftrace);
                noticeBean.setTraceRate(traceRate);
                noticeBean.setFixed(fixed);
                noticeBean.setRecName(recName);
                noticeBean.setReceiverStatus(receiverStatus);
                mlistdata.add(noticeBean);

            }
        }

        return mlistdata;
    }

    @Override
    public Subscription getMobileClassroom(String page, String rows, String fileType, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page", page);
        map.put("rows", rows);
        map.put("fileType", "mlsp");
        return doConvertData(createService(Api.VideoAPI.class).getVideoAPI(map), new ConvertImp<VideoInfo, List<VideoBean>>() {
            @Override
            public List<VideoBean> dataConvert(VideoInfo homeInfo) {
                return converMobileClassroom(homeInfo);
            }
        }).subscribe(subscriber);
    }

    /**
     * Sends the scanned clazzId together with the token. Because doNormal is used, the subscriber
     * receives whatever that wrapper emits, with no ConvertImp step.
     */
    @Override
    public Subscription addClazz(String clazzId, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId",clazzId );
        return doNormal(createService(Api.AddClazzByScanAPI.class).addClazzByScanAPI(map)).subscribe(subscriber);
    }

    /**
     * Builds one VideoBean per entry, including a fresh list of AttachmentsBean copied field by
     * field. Unlike NoticeConvert, this method checks neither the server's list nor each entry's
     * attachments list for null. Both must be present, or the for-each loop throws a
     * NullPointerException. Empty lists simply produce no beans.
     */
    private List<VideoBean> converMobileClassroom(VideoInfo homeInfo) {
        List<VideoBean> mlist = new ArrayList<>();

        List<VideoInfo.ListBean> list = homeInfo.getList();
        for (VideoInfo.ListBean listBean : list) {
            String id = listBean.getId();
            String title = listBean.getTitle();
            String teacher = listBean.getTeacher();
            String createTime = listBean.getCreateTime();
            String summery = listBean.getSummery();
            String attachmentId = listBean.getAttachmentId();
            String filePath = listBean.getFilePath();
            String fileType = listBean.getFileType();

            String tpfilePath = listBean.getTpfilePath();

            VideoBean homeBean = new VideoBean();
            homeBean.setId(id);
            homeBean.setTitle(title);
            homeBean.setTeacher(teacher);
            homeBean.setCreateTime(createTime);
            homeBean.setSummery(summery);
            homeBean.setAttachmentId(attachmentId);
            homeBean.setFilePath(filePath);
            homeBean.setFileType(fileType);
            homeBean.setTpfilePath(tpfilePath);

            // Each video gets its own new attachment list. For example, a video with two
            // attachments yields two AttachmentsBean objects in the same order as the reply.
            List<VideoBean.AttachmentsBean> valist = new ArrayList<>();
            List<VideoInfo.ListBean.AttachmentsBean> attachments = listBean.getAttachments();
            for (VideoInfo.ListBean.AttachmentsBean attachment : attachments) {
                String vaid = attachment.getId();
                String vafileName = attachment.getFileName();
                String vafilePath = attachment.getFilePath();
                String vafileType = attachment.getFileType();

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
