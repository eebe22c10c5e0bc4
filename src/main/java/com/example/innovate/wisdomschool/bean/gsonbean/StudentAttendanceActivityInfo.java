/*
 * Wraps one attendance record under data, with a result and a time field for each of two checks,
 * read through DataBean's getters.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of attendance/getByLessonIdAndStudentId: the student's sign-in/out for a lesson.
 */
public class StudentAttendanceActivityInfo extends BaseResponseBean {

    /**
     * Null when the reply carries no data object, so guard before reading it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        /**
         * result1 with checkTime1 and result2 with checkTime2 pair by suffix; either pair may be
         * null while the other is set.
         */
        private String result1;
        private String checkTime1;
        private String result2;
        private String checkTime2;

        public String getStatus() {
            return status;
        }

        public String getResult1() {
            return result1;
        }

        public String getCheckTime1() {
            return checkTime1;
        }

        public String getResult2() {
            return result2;
        }

        public String getCheckTime2() {
            return checkTime2;
        }
    }
}
