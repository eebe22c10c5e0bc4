/*
 * Holds assignment statistics as ListBean entries of text values read through plain getters; no
 * field is computed here.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of schoolwork/statisticalSchoolwork: statistics of an assignment.
 */
public class TaskStatisticsInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply lacks a list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * num and currentNum are text, so a ratio needs parsing first. Integer division of 12 by
         * 30 gives 0, so convert to double before dividing, and a zero num makes integer division
         * throw.
         */
        private String num;
        private String currentNum;
        private String a;
        private String b;
        private String d;
        private String f;

        public String getNum() {
            return num;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public String getA() {
            return a;
        }

        public String getB() {
            return b;
        }

        public String getD() {
            return d;
        }

        public String getF() {
            return f;
        }
    }
}
