/*
 * Pairs two lists, data and list, each null until its setter runs; the getters return the stored
 * reference.
 */
package com.example.innovate.wisdomschool.bean;

import java.util.List;

public class ClazzScheDuleBean {

    private List<ClazzScheDuleDataBean> data;
    private List<ClazzScheDuleListBean> list;

    public List<ClazzScheDuleDataBean> getData() {
        return data;
    }

    public void setData(List<ClazzScheDuleDataBean> data) {
        this.data = data;
    }

    public List<ClazzScheDuleListBean> getList() {
        return list;
    }

    public void setList(List<ClazzScheDuleListBean> list) {
        this.list = list;
    }
}
