/*
 * Loads the assessment records for one student in the current class and maps them into
 * StudentAssessBean objects. getAssess combines the caller's studentId with the shared
 * Constant.Class_ID and a fixed type of "1", logs the class id, and sends the map to
 * StudentAssessAPI. doConvertData then runs doConvert on the response before the AppSubscriber
 * receives the list. Because the class id is read from Constant at call time, it must be set
 * before getAssess runs.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.bean.StudentAssessBean;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentAssessInfo;
import com.example.innovate.wisdomschool.helper.LHelper;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentAssessContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class StudentAssessModel extends BaseModelImp implements StudentAssessContract.Imodel {
    @Override
    public Subscription getAssess(String studentId, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("studentId", studentId);
        // clazzId comes from global state, not from a parameter, so two calls with the same
        // studentId can return different records if Constant.Class_ID changes between them.
        map.put("clazzId", Constant.Class_ID);
        LHelper.e("当前classId",Constant.Class_ID);
        // type is sent as the string "1", the same value the course assessment model sends when
        // submitting a per-lesson assessment.
        map.put("type","1");
        return doConvertData(createService(Api.StudentAssessAPI.class).StudentAssessAPI(map)
                , new ConvertImp<StudentAssessInfo, List<StudentAssessBean>>() {
                            @Override
                            public List<StudentAssessBean> dataConvert(StudentAssessInfo studentAssessInfo) {
                                return doConvert(studentAssessInfo);
                            }
                        }

        )
                .subscribe(subscriber);
    }

    /**
     * Creates one bean per entry, copying name, teacher name, score, type, dataId, content and
     * evTime. A null list yields an empty list, and entries keep server order.
     */
    private List<StudentAssessBean> doConvert(StudentAssessInfo studentAssessInfo) {
        List<StudentAssessBean> mlist = new ArrayList<>();
        List<StudentAssessInfo.ListBean> list = studentAssessInfo.getList();
        if (list != null) {
            for (StudentAssessInfo.ListBean listBean : list) {
                String name = listBean.getName();
                listBean.getStartDate();
                String teacherName = listBean.getTeacherName();
                String score = listBean.getScore();
                String type = listBean.getType();

                StudentAssessBean bean = new StudentAssessBean();
                bean.setName(name);
                bean.setTeacherName(teacherName);
                bean.setScore(score);
                bean.setType(type);
                bean.setDataId(listBean.getDataId());

                // The twelve item fields are copied one by one, item1 to item12, so a further item
                // from the server would need its own setter call here.
                bean.setItem1(listBean.getItem1());
                bean.setItem2(listBean.getItem2());
                bean.setItem3(listBean.getItem3());
                bean.setItem4(listBean.getItem4());
                bean.setItem5(listBean.getItem5());
                bean.setItem6(listBean.getItem6());
                bean.setItem7(listBean.getItem7());
                bean.setItem8(listBean.getItem8());
                bean.setItem9(listBean.getItem9());
                bean.setItem10(listBean.getItem10());
                bean.setItem11(listBean.getItem11());
                bean.setItem12(listBean.getItem12());
                bean.setContent(listBean.getContent());

                bean.setEvTime(listBean.getEvTime());

                mlist.add(bean);
            }
        }
        return mlist;
    }
}
