/*
 * Reads one list of class entries, each with name, dates, type, status and teacher, as read-only
 * beans filled by field name. Both endpoints share this class, so renaming or retyping a field
 * affects the callers of both.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of clazz/findHistoryClassList and clazz/findClassList: classes.
 */
public class HistoryClassDetailsInfo extends BaseResponseBean {

    /**
     * Stays null when the reply has no list, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        /**
         * The start and end dates are text, so ordering or range checks need them parsed as dates
         * first.
         */
        private String startDate;
        private String endDate;
        private String type;
        private String status;
        private String teacherName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
