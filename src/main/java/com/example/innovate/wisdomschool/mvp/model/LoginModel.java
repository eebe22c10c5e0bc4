/*
 * Builds and sends the requests used at login: a version check, a password-grant token request,
 * and a fetch of the current user's profile. Each public method passes a call from createService
 * and a ConvertImp to doConvertData, subscribes the caller's AppSubscriber, and returns the
 * Subscription so the caller can cancel it. The token reply is reduced to a LoginBean and the
 * profile reply is flattened into a TeacherPs_typeBean. The profile request also reads the static
 * Constant.deviceToken.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.LoginBean;
import com.example.innovate.wisdomschool.bean.TeacherPs_typeBean;
import com.example.innovate.wisdomschool.bean.gsonbean.GroupInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.PublicInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.TeacherPs_typeInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.LoginContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.Map;

import rx.Subscription;

public class LoginModel extends BaseModelImp implements LoginContract.Imodel {
    @Override
    public Subscription versionUpdate(AppSubscriber subscriber) {
        // The version reply is passed on unchanged: the converter returns the same PublicInfo it
        // receives, and the request is sent with an empty string argument.
        return doConvertData(createService(Api.VersionUpdateAPI.class).getVersionUpdateAPI(""), new ConvertImp<PublicInfo, PublicInfo>() {
            @Override
            public PublicInfo dataConvert(PublicInfo bean) {
                return bean;
            }
        }).subscribe(subscriber);
    }

    @Override
    public Subscription login(String userName, String password, AppSubscriber subscriber) {
        // This map comes from createMapIfNeed, not createMapWithToken, so it carries no access
        // token. With grant_type=password plus a client id and secret, the fields form an OAuth2
        // password-grant request.
        Map<String, Object> map = createMapIfNeed();
        map.put("grant_type", "password");
        map.put("client_id", "App");
        map.put("client_secret", "YOUR_CLIENT_SECRET");

        // User name and password are put in as given, with no check here for null or empty values.
        map.put("username", userName);
        map.put("password", password);
        // The raw GroupInfo is reduced to a LoginBean by converData before it reaches the
        // subscriber.
        return doConvertData(createService(Api.LoginAPI.class).getLoginToken(map), new ConvertImp<GroupInfo, LoginBean>() {
            @Override
            public LoginBean dataConvert(GroupInfo bean) {
                return converData(bean);
            }
        }).subscribe(subscriber);
    }

    /**
     * Copies the access token, token type and expiry into a new LoginBean, reading expires_in
     * straight from the field rather than through a getter. A null reply yields null rather than
     * an empty bean, so the subscriber can receive null.
     */
    private LoginBean converData(GroupInfo bean) {
        LoginBean user = null;
        if (bean != null) {
            user = new LoginBean();
            user.setAccess_token(bean.getAccess_token());
            user.setToken_type(bean.getToken_type());
            user.setExpires_in(bean.expires_in);
        }
        return user;
    }


    @Override
    public Subscription getCode( AppSubscriber subscriber) {
        // Concatenating with "" turns Constant.deviceToken into a String, so a null device token
        // is sent as the text "null".
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("deviceToken",Constant.deviceToken+"");
        return doConvertData(createService(Api.CoDeAPI.class).getCoDe(map), new ConvertImp<TeacherPs_typeInfo, TeacherPs_typeBean>() {
            @Override
            public TeacherPs_typeBean dataConvert(TeacherPs_typeInfo bean) {
                return convert(bean);
            }
        }).subscribe(subscriber);
    }

    /**
     * Always returns a new bean, so the subscriber never gets null from this path. When data is
     * null the bean comes back empty. The message is then not copied either, because setMessage
     * sits inside the data check.
     */
    private TeacherPs_typeBean convert(TeacherPs_typeInfo teacherPstypeInfo) {
        TeacherPs_typeBean teacherPstypeBean=new TeacherPs_typeBean();
        String message = teacherPstypeInfo.getMessage();
        TeacherPs_typeInfo.DataBean data = teacherPstypeInfo.getData();
        if (data!=null) {
            String userId = data.getUserId();
            String clazzId = data.getClazzId();
            String studentId = data.getStudentId();
            String userCode = data.getUserCode();
            String userName = data.getUserName();
            String loginName = data.getLoginName();
            String photoPath = data.getPhotoPath();
            String studentCode = data.getStudentCode();
            String teacherCode = data.getTeacherCode();
            String teacherClazzCode = data.getTeacherClazzCode();
            String easCode = data.getEasCode();
            String easLCode = data.getEasLCode();
            String leaderCode = data.getLeaderCode();

            // These five class fields default to empty strings, so a profile without a clazz
            // object still yields non-null class name, dates, type and status.
            String clazzname="";
            String startDate="";
            String endDate="";
            String type="";
            String status="";
            TeacherPs_typeInfo.DataBean.ClazzBean clazzbean = data.getClazz();
            if (clazzbean!=null) {
                clazzname = clazzbean.getName();
                 startDate = clazzbean.getStartDate();
                endDate = clazzbean.getEndDate();
                 type = clazzbean.getType();
                status = clazzbean.getStatus();


            }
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
            teacherPstypeBean.setStudentCode(studentCode);
            teacherPstypeBean.setTeacherCode(teacherCode);
            teacherPstypeBean.setTeacherClazzCode(teacherClazzCode);
            teacherPstypeBean.setEasCode(easCode);
            teacherPstypeBean.setEasLCode(easLCode);
            teacherPstypeBean.setLeaderCode(leaderCode);

            teacherPstypeBean.setAssessment(data.getAssessment());

        }
        return teacherPstypeBean;
    }
}
