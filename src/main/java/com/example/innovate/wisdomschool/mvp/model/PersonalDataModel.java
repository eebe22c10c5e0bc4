/*
 * Reads and edits the logged-in user's profile, with one path for the general user record and
 * another for the student record. getPersonalData and getStudentData fetch the data and map it
 * into PersonalDataBean and StudentPersonalDataBean through the two overloaded doConvert methods.
 * editUserInfo and editStudentInfo send changes through doNormal, without converting the reply.
 * The student calls read the static Constant.Student_ID at call time.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.PersonalDataBean;
import com.example.innovate.wisdomschool.bean.StudentPersonalDataBean;
import com.example.innovate.wisdomschool.bean.gsonbean.PersonalDataInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentDataInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.PersonalDataContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class PersonalDataModel extends BaseModelImp implements PersonalDataContract.Imodel {
    @Override
    public Subscription getPersonalData(AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        return doConvertData(createService(Api.PersonalDataAPI.class).getPersonalData(map), new ConvertImp<PersonalDataInfo, PersonalDataBean>() {
            @Override
            public PersonalDataBean dataConvert(PersonalDataInfo bean) {
                return doConvert(bean);
            }
        }).subscribe(subscriber);
    }

    @Override
    public Subscription getStudentData(AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // The student id is passed as its own argument, separate from the token map. Java chooses
        // the doConvert overload at compile time from the StudentDataInfo parameter type.
        return doConvertData(createService(Api.PersonalDataAPI.class).getStudentData(Constant.Student_ID,map), new ConvertImp<StudentDataInfo, StudentPersonalDataBean>() {
            @Override
            public StudentPersonalDataBean dataConvert(StudentDataInfo bean) {
                return doConvert(bean);
            }
        }).subscribe(subscriber);
    }

    @Override
    public Subscription editStudentInfo(String sex, String nation, String birthday, String pCode, String job, String mobile, String papersNum, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");

        // Edits travel in two maps: the token map and a second map of field values, both handed to
        // the service call. The student record uses its own key names: pCode is sent as
        // policitalStatus, job as department, and the id comes from Constant.Student_ID.
        HashMap<String, Object> map2 =new HashMap<>();
        map2.put("id", Constant.Student_ID);
        map2.put("sex", sex);
        map2.put("nation", nation);
        map2.put("birthday", birthday);
        map2.put("policitalStatus", pCode);
        map2.put("department", job);
        return doNormal(createService(Api.PersonalDataAPI.class).editStudentInfo(map,map2)).subscribe(subscriber);
    }

    @Override
    public Subscription editUserInfo(String sex, String nation, String birthday, String pCode, String job, String mobile, String papersNum, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");

        // For the user record the keys match the parameter names pCode and job, and no id entry is
        // added, unlike editStudentInfo.
        HashMap<String, Object> map2 =new HashMap<>();
        map2.put("sex", sex);
        map2.put("nation", nation);
        map2.put("birthday", birthday);
        map2.put("pCode", pCode);
        map2.put("job", job);
        return doNormal(createService(Api.PersonalDataAPI.class).editUserInfo(map,map2)).subscribe(subscriber);
    }

    /**
     * Both converters always return a bean; when the reply has no data object, every field is left
     * unset. The user record holds pCode, job and mobile, while the student record names the
     * matching data policitalStatus, department and tel.
     */
    private PersonalDataBean doConvert(PersonalDataInfo personalDataInfo) {
        PersonalDataBean personalDataBean = new PersonalDataBean();
        PersonalDataInfo.DataBean bean = personalDataInfo.getData();
        if (bean != null) {
            personalDataBean.setUserName(bean.getUserName());
            personalDataBean.setLoginName(bean.getLoginName());
            personalDataBean.setSex(bean.getSex());
            personalDataBean.setNation(bean.getNation());
            personalDataBean.setBirthday(bean.getBirthday());
            personalDataBean.setPCode(bean.getPCode());
            personalDataBean.setJob(bean.getJob());
            personalDataBean.setMobile(bean.getMobile());
            personalDataBean.setPapersNum(bean.getPapersNum());
        }
        return personalDataBean;
    }
    private StudentPersonalDataBean doConvert(StudentDataInfo studentDataInfo) {
        StudentPersonalDataBean studentDataBean = new StudentPersonalDataBean();
        StudentDataInfo.DataBean bean = studentDataInfo.getData();
        if (bean != null) {
            studentDataBean.setName(bean.getName());
            studentDataBean.setUsername(bean.getUsername());
            studentDataBean.setSex(bean.getSex());
            studentDataBean.setNation(bean.getNation());
            studentDataBean.setBirthday(bean.getBirthday());
            studentDataBean.setPolicitalStatus(bean.getPolicitalStatus());
            studentDataBean.setDepartment(bean.getDepartment());
            studentDataBean.setTel(bean.getTel());
            studentDataBean.setPapersNum(bean.getPapersNum());
        }
        return studentDataBean;
    }
}
