/*
 * Loads assessment results for one lesson in two forms: a single summary with twelve item scores,
 * and a paged list of per-entry rows. getAssessmentDetails and getAssessmentDetailsSD each build a
 * token map with dataId and a type, then call their own service. Each passes a converter to
 * doConvertData that turns the parsed reply into beans for appSubscriber. The summary path fills
 * in defaults for missing values, while the list path copies values as they arrive.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsBean;
import com.example.innovate.wisdomschool.bean.Teacher_AssessmentDetailsSDBean;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AssessmentDetailsInfo;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_AssessmentDetailsSDInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_AssessmentDetailsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_AssessmentDetailsModel extends BaseModelImp implements Teacher_AssessmentDetailsContract.Imodel {
    @Override
    public Subscription getAssessmentDetails(String lessonId,String type,AppSubscriber appSubscriber) {

        Map<String, Object> map = createMapWithToken("access_token");
        // Concatenating with "" always makes dataId a String, so a null lessonId becomes the text
        // "null" rather than a null entry.
        map.put("dataId",""+lessonId);
        // type is optional here: null or empty leaves the key out entirely, whereas
        // getAssessmentDetailsSD always sends one.
        if(type != null && !type.isEmpty()){
            map.put("type",""+type);
        }

        return doConvertData(createService(Api.AssessmentDetailsAPI.class).AssessmentDetailsAPI(map)
                , new ConvertImp<Teacher_AssessmentDetailsInfo, Teacher_AssessmentDetailsBean>() {
                    @Override
                    public Teacher_AssessmentDetailsBean dataConvert(Teacher_AssessmentDetailsInfo teacher_assessmentDetailsInfo) {
                        return convertDetails(teacher_assessmentDetailsInfo);
                    }
                }).subscribe(appSubscriber);
    }

    /**
     * Returns null when the reply has no data, so the subscriber must handle a null bean.
     * Otherwise, missing text fields become "" and missing item scores become "0"; an absent
     * item7, for example, is stored as "0". startDate and score are copied with no fallback and
     * may stay null.
     */
    private Teacher_AssessmentDetailsBean convertDetails(Teacher_AssessmentDetailsInfo teacher_assessmentDetailsInfo) {
        Teacher_AssessmentDetailsBean bean = null;
        Teacher_AssessmentDetailsInfo.DataBean data = teacher_assessmentDetailsInfo.getData();
        if(data != null){
            String teacherName = data.getTeacherName() == null ? "" : data.getTeacherName();
            String content = data.getContent() == null ? "" :data.getContent() ;
            String startDate = data.getStartDate();
            String numStudent = data.getNumStudent() == null ? "" :data.getNumStudent() ;
            String item1 = data.getItem1() == null ? "0" : data.getItem1() ;
            String item2 = data.getItem2() == null ? "0" : data.getItem2() ;
            String item3 = data.getItem3() == null ? "0" : data.getItem3() ;
            String item4 = data.getItem4() == null ? "0" : data.getItem4() ;
            String item5 = data.getItem5() == null ? "0" : data.getItem5() ;
            String item6 = data.getItem6() == null ? "0" : data.getItem6() ;
            String item7 = data.getItem7() == null ? "0" : data.getItem7() ;
            String item8 = data.getItem8() == null ? "0" : data.getItem8() ;
            String item9 = data.getItem9() == null ? "0" : data.getItem9() ;
            String item10 = data.getItem10() == null ? "0" : data.getItem10() ;
            String item11 = data.getItem11() == null ? "0" : data.getItem11() ;
            String item12 = data.getItem12() == null ? "0" : data.getItem12() ;
            String score = data.getScore();

            // The bean is created only after all values are read and only inside this branch, so a
            // null return means exactly that data was missing.
            bean = new Teacher_AssessmentDetailsBean();
            bean.setTeacherName(teacherName);
            bean.setContent(content);
            bean.setStartDate(startDate);
            bean.setNumStudent(numStudent);
            bean.setItem1(item1);
            bean.setItem2(item2);
            bean.setItem3(item3);
            bean.setItem4(item4);
            bean.setItem5(item5);
            bean.setItem6(item6);
            bean.setItem7(item7);
            bean.setItem8(item8);
            bean.setItem9(item9);
            bean.setItem10(item10);
            bean.setItem11(item11);
            bean.setItem12(item12);
            bean.setScore(score);
        }
        return bean;
    }

    /**
     * Requests one page of detail rows. page and rows are sent as the caller gives them, with no
     * range check here.
     */
    @Override
    public Subscription getAssessmentDetailsSD(String page, String rows, String lessonId, String type, AppSubscriber appSubscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("page",page);
        map.put("rows",rows);

        // Narrows the type to two values: only the exact string "2" sends "2", and anything else,
        // including null, "" or "3", sends "1". Calling equals on the literal keeps a null type
        // from throwing.
        if("2".equals(type)){
            map.put("type","2");
        }else {
            map.put("type","1");
        }
        // Here dataId is lessonId itself, not a string built from it as in getAssessmentDetails.
        map.put("dataId",lessonId);


        return doConvertData(createService(Api.AssessmentDetailsSdAPI.class).AssessmentDetailsSdAPI(map)
                , new ConvertImp<Teacher_AssessmentDetailsSDInfo, List<Teacher_AssessmentDetailsSDBean>>() {
                    @Override
                    public List<Teacher_AssessmentDetailsSDBean> dataConvert(Teacher_AssessmentDetailsSDInfo teacher_assessmentDetailsSDInfo) {
                        return DetailsSDConvert(teacher_assessmentDetailsSDInfo);
                    }
                }).subscribe(appSubscriber);
    }

    /**
     * A null list gives an empty result. Each entry becomes one bean in server order, with id,
     * name, content, student count, twelve item values and score copied unchanged. Absent items
     * therefore stay null here instead of becoming "0" as in convertDetails.
     */
    private List<Teacher_AssessmentDetailsSDBean> DetailsSDConvert(Teacher_AssessmentDetailsSDInfo teacher_assessmentDetailsSDInfo) {

        List<Teacher_AssessmentDetailsSDBean> listBean = new ArrayList<>();
        List<Teacher_AssessmentDetailsSDInfo.ListBean> list = teacher_assessmentDetailsSDInfo.getList();
        if(list != null){
            Teacher_AssessmentDetailsSDBean sdBean;
            for(Teacher_AssessmentDetailsSDInfo.ListBean bean : list){
                String id = bean.getId();
                String name = bean.getName();
                String content = bean.getContent();
                String numStudent = bean.getNumStudent();
                String item1 = bean.getItem1();
                String item2 = bean.getItem2();
                String item3 = bean.getItem3();
                String item4 = bean.getItem4();
                String item5 = bean.getItem5();
                String item6 = bean.getItem6();
                String item7 = bean.getItem7();
                String item8 = bean.getItem8();
                String item9 = bean.getItem9();
                String item10 = bean.getItem10();
                String item11 = bean.getItem11();
                String item12 = bean.getItem12();
                String score = bean.getScore();
                sdBean = new Teacher_AssessmentDetailsSDBean();
                sdBean.setId(id);
                sdBean.setName(name);
                sdBean.setNumStudent(numStudent);
                sdBean.setContent(content);
                sdBean.setItem1(item1);
                sdBean.setItem2(item2);
                sdBean.setItem3(item3);
                sdBean.setItem4(item4);
                sdBean.setItem5(item5);
                sdBean.setItem6(item6);
                sdBean.setItem7(item7);
                sdBean.setItem8(item8);
                sdBean.setItem9(item9);
                sdBean.setItem10(item10);
                sdBean.setItem11(item11);
                sdBean.setItem12(item12);
                sdBean.setScore(score);
                listBean.add(sdBean);
            }
        }
        return listBean;
    }
}
