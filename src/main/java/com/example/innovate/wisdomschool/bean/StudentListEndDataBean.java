/*
 * Carries a num string and two lists, both of StudentListBean elements, each null until set.
 */
package com.example.innovate.wisdomschool.bean;

import java.util.List;

public class StudentListEndDataBean {
    private String num;
    /**
     * This field is named like its element type StudentListBean; the setter's lower-case parameter
     * lets the plain assignment reach the field.
     */
    private List<StudentListBean> StudentListBean;

    private List<StudentListBean> StudentDataBean;

    public List<StudentListBean> getStudentListBean() {
        return StudentListBean;
    }

    public void setStudentListBean(List<StudentListBean> studentListBean) {
        StudentListBean = studentListBean;
    }

    public List<StudentListBean> getStudentDataBean() {
        return StudentDataBean;
    }

    public void setStudentDataBean(List<StudentListBean> studentDataBean) {
        StudentDataBean = studentDataBean;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
