/*
 * Gson target for one lesson's attendance, one ListBean per student. Besides the list, the reply's
 * message and data keys are captured as strings, and every value is read through getters.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of attendance/studentsAttendanceList: sign-in/out of each student for a lesson.
 */
public class Teacher_studentsAttendanceListInfo extends BaseResponseBean {

    private String message;
    /**
     * A String field, so the reply's data must be a JSON string or number, or Gson fails to parse
     * it.
     */
    private String data;
    /**
     * Null when no list key is present.
     */
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String studentId;
        private String studentName;
        /**
         * result1 goes with checkTime1 and result2 with checkTime2. All four are raw strings with
         * no parsing here.
         */
        private String result1;
        private String result2;
        private String checkTime1;
        private String checkTime2;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getResult1() {
            return result1;
        }

        public String getResult2() {
            return result2;
        }

        public String getCheckTime1() {
            return checkTime1;
        }

        public String getCheckTime2() {
            return checkTime2;
        }
    }
}
