/*
 * Fetches the user's profile together with class details, and sends two yes/no requests about a
 * class. getCode reads the access token from shared preferences and posts it to CoDeAPI, and
 * convert flattens the nested user and class data into one TeacherPs_typeBean. getGraduation and
 * getIsAssessment each send a class id as "id" and reduce the PublicInfo reply to its success
 * flag. Each method returns the Subscription from subscribing appSubscriber, so the caller can
 * cancel the request.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.TeacherPs_typeInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.TeacherPs_typeContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 用户信息实现
 */

public class TeacherPs_typeModel extends BaseModelImp implements TeacherPs_typeContract.Imodel {
    @Override
    public Subscription getCode(AppSubscriber appSubscriber) {
        // Unlike the other requests here, this one reads the token directly from AbSharedUtil
        // using the application instance. It then stores the token under "access_token" in a map
        // from createMapIfNeed.
        String access_token = AbSharedUtil.getString(ThisApp.getInstance(), "access_token");
        Map<String,Object> map = createMapIfNeed();
        map.put("access_token",access_token);
        return doConvertData(createService(Api.CoDeAPI.class).getCoDe(map)
                , new ConvertImp<TeacherPs_typeInfo, TeacherPs_typeBean>() {
                    @Override
                    public TeacherPs_typeBean dataConvert(TeacherPs_typeInfo teacherPstypeInfo) {
                        return convert(teacherPstypeInfo);
                    }
                }).subscribe(appSubscriber);
    }

    /**
     * Returns a bean in every case but fills it only when data is present; without data, even the
     * message is left unset. The class fields start as empty strings, so a user with no class gets
     * "" for class name, dates, type and status.
     */
    private TeacherPs_typeBean convert(TeacherPs_typeInfo teacherPstypeInfo) {
        TeacherPs_typeBean teacherPstypeBean = new TeacherPs_typeBean();
        String userId = "";
        String clazzId = "";
        String studentId = "";
        String userCode = "";
        String userName = "";
        String loginName = "";
        String photoPath = "";
        String message = teacherPstypeInfo.getMessage();
        TeacherPs_typeInfo.DataBean data = teacherPstypeInfo.getData();

        if(data != null){
            userId = data.getUserId();
            clazzId = data.getClazzId();
            studentId = data.getStudentId();
            userCode = data.getUserCode();
             userName = data.getUserName();
             loginName = data.getLoginName();
             photoPath = data.getPhotoPath();
            TeacherPs_typeInfo.DataBean.ClazzBean clazzbean = data.getClazz();
            String clazzname = "";
            String startDate = "";
            String endDate = "";
            String type = "";
            String status = "";


            if(clazzbean != null){
                clazzname = clazzbean.getName();
                 startDate = clazzbean.getStartDate();
                 endDate = clazzbean.getEndDate();
                 type = clazzbean.getType();
                 status = clazzbean.getStatus();
            }

            // User fields are copied exactly as data returned them, so a null from the server
            // passes through. Only the class fields have the "" fallback.
            teacherPstypeBean.setUserId(userId);
            teacherPstypeBean.setClazzId(clazzId);
            teacherPstypeBean.setStudentId(studentId);
            teacherPstypeBean.setUserCode(userCode);
            teacherPstypeBean.setUserName(userName);
            teacherPstypeBean.setLoginName(loginName);
            teacherPstypeBean.setPhotoPath(photoPath);
            teacherPstypeBean.setMessage(message);
            teacherPstypeBean.setClazzName(clazzname);
            teacherPstypeBean.setStartDate(startDate);
            teacherPstypeBean.setEndDate(endDate);
            teacherPstypeBean.setType(type);
            teacherPstypeBean.setStatus(status);
        }
        return teacherPstypeBean;
    }

    @Override
    public Subscription getGraduation(String clazzId,AppSubscriber appSubscriber) {
        Map<String,Object> map = createMapWithToken("access_token");
        map.put("id",clazzId);
        return doConvertData(createService(Api.GraduationAPI.class).getGraduation(map)
                , new ConvertImp<PublicInfo, Boolean>() {
                    @Override
                    public Boolean dataConvert(PublicInfo publicInfo) {
                        // The Boolean handed to appSubscriber is only the reply's success flag; no
                        // other part of PublicInfo reaches the caller.
                        return publicInfo.isSuccess();
                    }
                }).subscribe(appSubscriber);
    }

    @Override
    public Subscription getIsAssessment(String clazzId, AppSubscriber appSubscriber) {
        Map<String,Object> map = createMapWithToken("access_token");
        // Sends the class id under the key "id", as getGraduation does; only the service interface
        // differs.
        map.put("id",clazzId);
        return doConvertData(createService(Api.IsAssessmentAPI.class).getIsAssessmentAPI(map)
                , new ConvertImp<PublicInfo, Boolean>() {
                    @Override
                    public Boolean dataConvert(PublicInfo publicInfo) {
                        return publicInfo.isSuccess();
                    }
                }).subscribe(appSubscriber);
    }

}
