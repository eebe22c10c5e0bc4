/*
 * Retrieves the homework list for the current student in the current class and converts each entry
 * into a StudentHomeworkBean. getHomeworkList takes no ids as arguments: both clazzId and
 * studentId come from Constant, so they must be set before the call. The request goes to
 * StudentHomeworkAPI and doConvertData applies doConvert to the response. The caller's
 * AppSubscriber then receives the list, and the returned Subscription lets the caller cancel the
 * request.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentHomeworkBean;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentHomeworkInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentHomeworkContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class StudentHomeworkModel extends BaseModelImp implements StudentHomeworkContract.Imodel {
    @Override
    public Subscription getHomeworkList(AppSubscriber subscriber) {
        Map<String,Object> map = createMapWithToken("access_token");
        map.put("clazzId",Constant.Class_ID);
        map.put("studentId",Constant.Student_ID);
        return doConvertData(createService(Api.StudentHomeworkAPI.class).getHomeworkList(map)
                , new ConvertImp<StudentHomeworkInfo, List<StudentHomeworkBean>>() {
                            @Override
                            public List<StudentHomeworkBean> dataConvert(StudentHomeworkInfo studentHomeworkInfo) {
                                return doConvert(studentHomeworkInfo);
                            }
                        }

        )
                .subscribe(subscriber);
    }

    /**
     * Copies name, summary, deadline, remark, score and id for each entry, keeping server order.
     * The sfileName and sfilePath pair and the fileName and filePath pair are stored in separate
     * fields, so neither pair overwrites the other. A null list produces an empty list.
     */
    private List<StudentHomeworkBean> doConvert(StudentHomeworkInfo studentHomeworkInfo) {
        List<StudentHomeworkBean> mlist = new ArrayList<>();
        List<StudentHomeworkInfo.ListBean> list = studentHomeworkInfo.getList();
        if (list != null) {
            for (StudentHomeworkInfo.ListBean listBean : list) {

                StudentHomeworkBean bean = new StudentHomeworkBean();
                bean.setName(listBean.getName());
                bean.setSummary(listBean.getSummary());
                bean.setDeadline(listBean.getDeadline());
                bean.setSfileName(listBean.getSfileName());
                bean.setSfilePath(listBean.getSfilePath());
                bean.setRemark(listBean.getRemark());
                bean.setScore(listBean.getScore());
                bean.setFileName(listBean.getFileName());
                bean.setFilePath(listBean.getFilePath());
                bean.setId(listBean.getId());

                mlist.add(bean);
            }
        }
        return mlist;
    }
}
