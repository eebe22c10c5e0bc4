package com.example.innovate.wisdomschool.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos grouped under one formatted day (time). The list starts empty.
 */
public class OuterPhotoBean {

    private String time;
    private List<MyPhotoBean> list = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<MyPhotoBean> getList() {
        return list;
    }

    public void setList(List<MyPhotoBean> list) {
        this.list = list;
    }
}
