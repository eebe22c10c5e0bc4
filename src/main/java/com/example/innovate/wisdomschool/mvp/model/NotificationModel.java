/*
 * Serves three notice operations: a paged list of notices, the student list of a class, and
 * sending a new notice. Each method adds its fields to the map from createMapWithToken, passes the
 * service call and a ConvertImp to doConvertData, and subscribes the caller's AppSubscriber. The
 * two list replies are copied field by field into lists of NoticeBean and StudentListBean. The
 * add-notice reply reaches the subscriber as the raw PublicInfo.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.NoticeBean;
import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.bean.gsonbean.NoticeInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentListInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.NotificationContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class NotificationModel extends BaseModelImp implements NotificationContract.Imodel {
    @Override
    public Subscription getNotice(String page, String rows,String clazzId,String receiverStatus, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");

        // page and rows are passed through as strings, so any paging arithmetic is left to the
        // caller. receiverStatus is put in whatever its value, while clazzId is added only when it
        // is not null.
        map.put("page",page);
        map.put("rows",rows);
        map.put("receiverStatus",receiverStatus);
        if (clazzId!=null){
            map.put("clazzId",clazzId);
        }

        return doConvertData(createService(Api.Notification_NoticeAPI.class).getNotification_NoticeAPI(map), new ConvertImp<NoticeInfo, List<NoticeBean>>() {
            @Override
            public List<NoticeBean> dataConvert(NoticeInfo bean) {
                return convert(bean);
            }
        }).subscribe(subscriber);

    }

    /**
     * Builds one NoticeBean per entry in server order, copying eleven string fields as given;
     * status and receiverStatus are kept as separate fields. A null list gives an empty list,
     * never null.
     */
    private List<NoticeBean> convert(NoticeInfo noticeInfo) {
        List<NoticeBean> mlistdata=new ArrayList<>();
        List<NoticeInfo.ListBean> list = noticeInfo.getList();
        if (list!=null){
            //遍历list
            for (NoticeInfo.ListBean listBean :list) {
                String id = listBean.getId();
                String title = listBean.getTitle();
                String content = listBean.getContent();
                String createTime = listBean.getCreateTime();
                String status = listBean.getStatus();
                String iftrace = listBean.getIftrace();
                String traceRate = listBean.getTraceRate();
                String fixed = listBean.getFixed();

                String recName = listBean.getRecName();
                String creator = listBean.getCreator();
                String receiverStatus = listBean.getReceiverStatus();
                NoticeBean noticeBean=new NoticeBean();
                noticeBean.setId(id);
                noticeBean.setTitle(title);
                noticeBean.setContent(content);
                noticeBean.setCreateTime(createTime);
                noticeBean.setStatus(status);
                noticeBean.setIftrace(iftrace);
                noticeBean.setTraceRate(traceRate);
                noticeBean.setFixed(fixed);
                noticeBean.setRecName(recName);
                noticeBean.setCreator(creator);
                noticeBean.setReceiverStatus(receiverStatus);
                mlistdata.add(noticeBean);
            }

        }

        return mlistdata;
    }

    @Override
    public Subscription getStudentList(String clazzid, AppSubscriber subscriber) {
        // Unlike getNotice, there is no null check here: clazzid is put in whatever its value.
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId",clazzid);
        return doConvertData(createService(Api.StudentListAPI.class).getStudentList(map), new ConvertImp<StudentListInfo, List<StudentListBean>>() {
            @Override
            public List<StudentListBean> dataConvert(StudentListInfo bean) {
                return  StudentListConvert(bean);
            }
        }).subscribe(subscriber);

    }

    /**
     * Follows the same pattern as convert: one StudentListBean per entry, with twelve string
     * fields copied unchanged. A null response list yields an empty list.
     */
    private List<StudentListBean> StudentListConvert(StudentListInfo studentListInfo) {
        List<StudentListBean> mlist=new ArrayList<>();
        List<StudentListInfo.ListBean> list = studentListInfo.getList();
        if (list!=null){
            //遍历list
            for (StudentListInfo.ListBean listBean : list) {
                String id = listBean.getId();
                String userId = listBean.getUserId();
                String username = listBean.getUsername();
                String name = listBean.getName();
                String sex = listBean.getSex();
                String nation = listBean.getNation();
                String birthday = listBean.getBirthday();
                String policitalStatus = listBean.getPolicitalStatus();
                String department = listBean.getDepartment();
                String duty = listBean.getDuty();
                String tel = listBean.getTel();
                String mail = listBean.getMail();
                StudentListBean bean=new StudentListBean();
                bean.setId(id);
                bean.setUserId(userId);
                bean.setUsername(username);
                bean.setName(name);
                bean.setSex(sex);
                bean.setNation(nation);
                bean.setBirthday(birthday);
                bean.setPolicitalStatus(policitalStatus);
                bean.setDepartment(department);
                bean.setDuty(duty);
                bean.setTel(tel);
                bean.setMail(mail);
                mlist.add(bean);


            }
        }

        return mlist;
    }

    @Override
    public Subscription getAddNotice(String title,String content, String iftrace,String userIds,String traceRate, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");

        // title, content, iftrace and userIds are sent unchanged. traceRate is added only when
        // non-null, so a caller can leave it out by passing null.
        map.put("title",title);
        map.put("content",content);
        map.put("iftrace",iftrace);
        map.put("userIds",userIds);
        if (traceRate!=null){
            map.put("traceRate",traceRate);
        }
        // The PublicInfo reply is passed straight to the subscriber without conversion.
        return doConvertData(createService(Api.AddNotification_NoticeAPI.class).AddNotification_NoticeAPI(map), new ConvertImp<PublicInfo, PublicInfo>() {
            @Override
            public PublicInfo dataConvert(PublicInfo bean) {
                return bean;
            }
        }).subscribe(subscriber);
    }

}
