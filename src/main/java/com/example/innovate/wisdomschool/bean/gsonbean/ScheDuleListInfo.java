/*
 * Carries the units of one class as ListBean entries whose fields are all text as sent, with no
 * parsing or validation here.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of unit/findList: the teaching units of a class.
 */
public class ScheDuleListInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply lacks a list key; the getter returns this same list
     * object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String clazzId;
        private String name;
        private String content;
        /**
         * startDate and endDate stay text; comparing them as strings orders them correctly only if
         * the server sends one fixed-width format.
         */
        private String startDate;
        private String endDate;
        private String department;
        private String mode;

        public String getId() {
            return id;
        }

        public String getClazzId() {
            return clazzId;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDepartment() {
            return department;
        }

        public String getMode() {
            return mode;
        }
    }
}
