package com.example.innovate.wisdomschool.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lessons grouped under one year (time) for the two-level schedule lists. The list starts empty.
 */
public class OuterCourseBean {

    private String time;
    private List<LeaderScheduleBean> list = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<LeaderScheduleBean> getList() {
        return list;
    }

    public void setList(List<LeaderScheduleBean> list) {
        this.list = list;
    }
}
