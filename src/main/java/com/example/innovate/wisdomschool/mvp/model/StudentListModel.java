/*
 * Fetches the student roster for a class and packs the response into a single
 * StudentListEndDataBean. getStudentList sends clazzId and the token to StudentListAPI and lets
 * doConvertData run StudentListConvert on the result. The response holds two separate arrays, data
 * and list, plus a message. The converter maps each array into its own list of StudentListBean and
 * stores the message as the bean's num value. The result is always a one-element list, so the
 * subscriber reads index 0 to get both lists and that value.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.StudentListBean;
import com.example.innovate.wisdomschool.bean.StudentListEndDataBean;
import com.example.innovate.wisdomschool.bean.gsonbean.StudentListInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.StudentListContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class StudentListModel extends BaseModelImp implements StudentListContract.Imodel{
    @Override
    public Subscription getStudentList(String clazzId,AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId",clazzId);
        return doConvertData(createService(Api.StudentListAPI.class).getStudentList(map)
                , new ConvertImp<StudentListInfo, List<StudentListEndDataBean>>() {
                            @Override
                            public List<StudentListEndDataBean> dataConvert(StudentListInfo studentListInfo) {
                                return StudentListConvert(studentListInfo);
                            }
                        }

        )
                .subscribe(subscriber);

    }

    /**
     * Always returns exactly one StudentListEndDataBean. If both arrays are null, both inner lists
     * are empty and num holds whatever message the server sent, possibly null.
     */
    private List<StudentListEndDataBean> StudentListConvert(StudentListInfo studentListInfo) {

        List<StudentListEndDataBean> dataEndList = new ArrayList<>();
        List<StudentListBean> dataList = new ArrayList<>();
        List<StudentListBean> mlist = new ArrayList<>();
        // The message string is carried into setNum unchanged; it is not parsed or checked here.
        String message = studentListInfo.getMessage();

        // Entries of the data array fill fewer fields than list entries: beans built here have no
        // id, userId, username or mail set.
        List<StudentListInfo.DataBean> data = studentListInfo.getData();
        if (data != null){
            for (StudentListInfo.DataBean dataBean : data) {
                String name = dataBean.getName();
                String sex = dataBean.getSex();
                String nation = dataBean.getNation();
                String birthday = dataBean.getBirthday();
                String policitalStatus = dataBean.getPolicitalStatus();
                String department = dataBean.getDepartment();
                String duty = dataBean.getDuty();
                String tel = dataBean.getTel();
                String photoPath = dataBean.getPhotoPath();

                StudentListBean studentDataBean = new StudentListBean();
                studentDataBean.setName(name);
                studentDataBean.setSex(sex);
                studentDataBean.setNation(nation);
                studentDataBean.setBirthday(birthday);
                studentDataBean.setPolicitalStatus(policitalStatus);
                studentDataBean.setDepartment(department);
                studentDataBean.setDuty(duty);
                studentDataBean.setTel(tel);
                studentDataBean.setPhotoPath(photoPath);
                dataList.add(studentDataBean);
            }
        }

        // Entries of the list array fill the full set of fields, including id, userId, username
        // and mail, and are collected in mlist, apart from the data beans.
        List<StudentListInfo.ListBean> list = studentListInfo.getList();
        if (list != null){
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
                String photoPath = listBean.getPhotoPath();


                StudentListBean bean = new StudentListBean();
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
                bean.setPhotoPath(photoPath);

                mlist.add(bean);
            }
        }

        // The two sources stay apart: a response with 2 data entries and 30 list entries gives a
        // bean whose data list has size 2 and whose student list has size 30.
        StudentListEndDataBean endDataBean = new StudentListEndDataBean();
        endDataBean.setStudentDataBean(dataList);
        endDataBean.setStudentListBean(mlist);
        endDataBean.setNum(message);

        // Wrapping the single bean in a list matches the List type the ConvertImp declares; the
        // list never holds more than one element.
        dataEndList.add(endDataBean);
        return dataEndList;
    }
}
