/*
 * Loads the class teacher's homework list. getClassTeacher sends only the token map to the
 * homework API and passes the parsed ClassTeacherHomeworkInfo through a ConvertImp to convert, so
 * the subscriber works with a List of ClassTeacherHomeworkBean. convert copies eight fields from
 * each ListBean into a new bean and keeps the server's order.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.ClassTeacherHomeworkBean;
import com.example.innovate.wisdomschool.bean.gsonbean.ClassTeacherHomeworkInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.ClassTeacherHomeworkContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ClassTeacherHomeworkModel extends BaseModelImp implements ClassTeacherHomeworkContract.Imodel {
    @Override
    public Subscription getClassTeacher(AppSubscriber subscriber) {
        Map<String,Object> map=createMapWithToken("access_token");
        // The anonymous ConvertImp only delegates to convert; the Subscription from subscribe is
        // returned so the caller can unsubscribe.
        return doConvertData(createService(Api.ClassTeacherHomeworkAPI.class).getClassTeacherHomeworkAPI(map),
                new ConvertImp<ClassTeacherHomeworkInfo,List<ClassTeacherHomeworkBean>>() {

                    @Override
                    public List<ClassTeacherHomeworkBean> dataConvert(ClassTeacherHomeworkInfo classTeacherHomeworkInfo) {
                        return convert(classTeacherHomeworkInfo);
                    }
                }).subscribe(subscriber);
    }
    /**
     * Builds a fresh list on every call. The info object must not be null, because getList is
     * called on it without a check.
     */
    private List<ClassTeacherHomeworkBean>convert(ClassTeacherHomeworkInfo classTeacherHomeworkInfo) {
        List<ClassTeacherHomeworkBean>homeworkbeanList=new ArrayList<>();
        List<ClassTeacherHomeworkInfo.ListBean>list=classTeacherHomeworkInfo.getList();
        // A missing list gives back the empty list, so convert never returns null; for example, a
        // response with no list yields size 0.
        if (list == null) return homeworkbeanList;
        for (ClassTeacherHomeworkInfo.ListBean listBean :list){
            String id=listBean.getId();
            String name=listBean.getName();
            String summary=listBean.getSummary();
            String fileName=listBean.getFileName();
            String filePath=listBean.getFilePath();
            String attachmentId=listBean.getAttachmentId();
            String deadline=listBean.getDeadline();
            String clazzName=listBean.getClazzName();
            // Makes one bean per entry, in order. Fields are copied without checks, so a null
            // field in the response stays null in the bean.
            ClassTeacherHomeworkBean bean=new ClassTeacherHomeworkBean();
            bean.setId(id);
            bean.setName(name);
            bean.setSummary(summary);
            bean.setFileName(fileName);
            bean.setFilePath(filePath);
            bean.setAttachmentId(attachmentId);
            bean.setDeadline(deadline);
            bean.setClazzName(clazzName);
            homeworkbeanList.add(bean);
        }
        return homeworkbeanList;
    }
}
