/*
 * Lists the evaluated lessons of a class as ListBean summaries carrying ids, names, counts, score
 * and type, all as text.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of evaluate/findClazzPage: evaluated lessons of a class.
 */
public class Teacher_AssessmentInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply lacks a list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String teacherName;
        private String startDate;
        /**
         * numStudent and contentNum are separate counts, both text, so parse each before
         * comparing; Integer.parseInt throws on null.
         */
        private String numStudent;
        private String contentNum;
        private String score;
        /**
         * type is an unparsed code; the class defines no values for it, so callers compare it
         * against literals.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getNumStudent() {
            return numStudent;
        }

        public String getContentNum() {
            return contentNum;
        }

        public String getScore() {
            return score;
        }

        public String getType() {
            return type;
        }
    }
}
