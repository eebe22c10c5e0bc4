/*
 * Wraps a lesson's attendance counts under data as six int fields read through plain getters.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of attendance/getAttendanceByLessonId: attendance totals of a lesson.
 */
public class Teacher_AttendanceStatisticsInfo extends BaseResponseBean {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive ints default to 0, so an absent count reads as zero. A rate such as normalNum
         * / totalNum truncates in int division (27 / 30 gives 0), and a totalNum of 0 makes it
         * throw.
         */
        private int totalNum;
        private int normalNum;
        private int lateNum;
        private int leaveEarlyNum;
        private int vacationNum;
        private int truancyNum;

        public int getTotalNum() {
            return totalNum;
        }

        public int getNormalNum() {
            return normalNum;
        }

        public int getLateNum() {
            return lateNum;
        }

        public int getLeaveEarlyNum() {
            return leaveEarlyNum;
        }

        public int getVacationNum() {
            return vacationNum;
        }

        public int getTruancyNum() {
            return truancyNum;
        }
    }
}
