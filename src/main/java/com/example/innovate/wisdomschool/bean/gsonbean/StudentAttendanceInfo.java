/*
 * Carries one page of a student's lessons as ListBean entries, each a flat set of String fields
 * taken from the reply without parsing.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of lesson/pageListByStudent: one page of the student's lessons.
 */
public class StudentAttendanceInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply lacks a list key; it holds only the page the reply
     * returned.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String time;
        private String status;
        private String clazzId;
        private String questionnaireId;
        private String teacherName;
        private String startDate;
        private String roomName;
        private String placeType;
        /**
         * Flags such as isAttendance and status are text, so test them with equals called on a
         * literal, which also tolerates null; == compares references, not text.
         */
        private String isAttendance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public String getClazzId() {
            return clazzId;
        }

        public String getQuestionnaireId() {
            return questionnaireId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getPlaceType() {
            return placeType;
        }

        public String getIsAttendance() {
            return isAttendance;
        }
    }
}
