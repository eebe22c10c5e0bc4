/*
 * Loads the homework list of a class and converts each response entry into a task bean. setTask
 * builds its parameter map from createMapWithToken and adds the class id and sort fields. It
 * creates the service from Api, passes the call to doConvertData with a converter, and subscribes
 * the caller's AppSubscriber. The only work of that converter is TaskConvert.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.bean.Teacher_TaskBean;
import com.example.innovate.wisdomschool.bean.gsonbean.Teacher_TaskInfo;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.Teacher_TaskContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;
import com.example.innovate.wisdomschool.rx.ConvertImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Teacher_TaskModel extends BaseModelImp implements Teacher_TaskContract.Imodel {
    @Override
    public Subscription setTask(String clazzId, String sidx, String sord, AppSubscriber subscriber) {
        Map<String, Object> map = createMapWithToken("access_token");
        map.put("clazzId", clazzId);
        // Sorting is always sent with fixed values; the sidx/sord arguments are ignored.
        map.put("sidx", "");
        // With sidx sent as an empty string, the map fixes only the sort direction, to descending.
        map.put("sord", "desc");
        return doConvertData(
                createService(Api.TaskAPI.class)
                        .TaskAPI(map),
                new ConvertImp<Teacher_TaskInfo, List<Teacher_TaskBean>>() {
                    @Override
                    public List<Teacher_TaskBean> dataConvert(Teacher_TaskInfo teacher_taskInfo) {
                        return TaskConvert(teacher_taskInfo);
                    }
                }
        ).subscribe(subscriber);
    }

    /**
     * Creates one bean per entry and copies nine string fields unchanged. currentNum and num stay
     * strings, so any count or ratio is computed by the caller. An empty response list gives an
     * empty list, and the list must not be null because the loop iterates it directly.
     */
    private List<Teacher_TaskBean> TaskConvert(Teacher_TaskInfo teacher_taskInfo) {
        String id;
        String clazzId;
        String name;
        String type;
        String deadline;
        String currentNum;
        String num;
        String summary;
        String filePath;
        List<Teacher_TaskBean> mlistbean = new ArrayList<>();
        List<Teacher_TaskInfo.ListBean> list = teacher_taskInfo.getList();
        for (Teacher_TaskInfo.ListBean listBean : list) {
            id = listBean.getId();
            clazzId = listBean.getClazzId();
            name = listBean.getName();
            type = listBean.getType();
            deadline = listBean.getDeadline();
            currentNum = listBean.getCurrentNum();
            num = listBean.getNum();
            summary = listBean.getSummary();
            filePath = listBean.getFilePath();

            Teacher_TaskBean taskBean = new Teacher_TaskBean();
            taskBean.setId(id);
            taskBean.setClazzId(clazzId);
            taskBean.setName(name);
            taskBean.setType(type);
            taskBean.setDeadline(deadline);
            taskBean.setCurrentNum(currentNum);
            taskBean.setNum(num);
            taskBean.setSummary(summary);
            taskBean.setFilePath(filePath);
            mlistbean.add(taskBean);
        }
        return mlistbean;
    }

}
