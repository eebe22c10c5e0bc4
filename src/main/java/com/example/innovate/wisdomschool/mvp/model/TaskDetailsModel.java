/*
 * Loads the student submissions for one piece of schoolwork and flattens each server entry into a
 * TaskDetailsBean. getTaskDetails sends the given id as schoolworkId with the token map to
 * TaskDetailsAPI. convert then maps the parsed TaskDetailsInfo into a list before appSubscriber
 * receives it.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.TaskDetailsBean;
import com.example.innovate.wisdomschool.bean.gsonbean.TaskDetailsInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.TaskDetailsContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class TaskDetailsModel extends BaseModelImp implements TaskDetailsContract.Imodel {
    @Override
    public Subscription getTaskDetails(String id, AppSubscriber appSubscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        // Sends the id as given, with no check on its content.
        map.put("schoolworkId",id);
        return doConvertData(createService(Api.TaskDetailsAPI.class).getTaskDetailsAPI(map)
                , new ConvertImp<TaskDetailsInfo, List<TaskDetailsBean>>() {
                    @Override
                    public List<TaskDetailsBean> dataConvert(TaskDetailsInfo taskDetailsInfo) {
                        return convert(taskDetailsInfo);
                    }
                }).subscribe(appSubscriber);
    }

    /**
     * Builds one TaskDetailsBean per entry in server order. It copies id, student name, score,
     * file name, file path and remark unchanged, so a missing value stays missing. An empty list
     * gives an empty result.
     */
    private List<TaskDetailsBean> convert(TaskDetailsInfo taskDetailsInfo) {
        List<TaskDetailsBean> listbean = new ArrayList<>();
        List<TaskDetailsInfo.ListBean> list = taskDetailsInfo.getList();
        for(TaskDetailsInfo.ListBean listBean : list){
            String id = listBean.getId();
            String studentName = listBean.getStudentName();
            String score = listBean.getScore();
            String fileName = listBean.getFileName();
            String filePath = listBean.getFilePath();
            String remark = listBean.getRemark();
            TaskDetailsBean bean = new TaskDetailsBean();
            bean.setId(id);
            bean.setStudentName(studentName);
            bean.setScore(score);
            bean.setFileName(fileName);
            bean.setFilePath(filePath);
            bean.setRemark(remark);
            listbean.add(bean);
        }
        return listbean;
    }
}
