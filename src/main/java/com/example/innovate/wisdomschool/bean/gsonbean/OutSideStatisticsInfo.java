/*
 * Because one entry type covers both kinds of row, code that reads the list must know which
 * request produced it. The fields of the other kind stay null rather than empty, and no field here
 * says which kind an entry is.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of trainingLearn/classStatisticsListForLeader (per teacher: teacherId, teacherName, dayNum, num) and
 * trainingLearn/getMsgByteacherId (per training: addr, content, startDate, endDate, takeDay).
 */
public class OutSideStatisticsInfo extends BaseResponseBean {

    /**
     * Null, rather than empty, when the reply lacks a list key; the getter returns this same list
     * object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String teacherId;
        private String teacherName;
        /**
         * Counts arrive as text, so arithmetic needs parsing first, and Integer.parseInt throws on
         * a null value.
         */
        private String dayNum;
        private String num;
        private String addr;
        private String content;
        private String startDate;
        private String endDate;
        private String takeDay;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getDayNum() {
            return dayNum;
        }

        public String getNum() {
            return num;
        }

        public String getAddr() {
            return addr;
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

        public String getTakeDay() {
            return takeDay;
        }
    }
}
