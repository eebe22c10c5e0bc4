package com.example.innovate.wisdomschool.bean;

/**
 * Element type of ClazzScheDuleBean.data. The calendar model merges both parts of the reply into
 * ClazzScheDuleBean.list, so nothing reads or writes these elements.
 */
public class ClazzScheDuleDataBean {

}
