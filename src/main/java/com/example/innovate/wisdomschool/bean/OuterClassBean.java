package com.example.innovate.wisdomschool.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Classes grouped under one year (time) for the two-level class lists. The list starts empty, so items
 * can be added to a new group at once.
 */
public class OuterClassBean {

    private String time;
    private List<HistoryClassDetailsBean> list = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<HistoryClassDetailsBean> getList() {
        return list;
    }

    public void setList(List<HistoryClassDetailsBean> list) {
        this.list = list;
    }
}
