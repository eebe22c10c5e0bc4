/*
 * Maps one page of lessons from the reply onto a list of nested beans, on top of the status fields
 * inherited from BaseResponseBean. There are getters but no setters, so values can only be filled
 * by reflection from the reply, and the field names act as the reply's keys. Renaming a field
 * silently leaves it empty.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of lesson/pageList for the class attendance tab: one page of lessons.
 */
public class AttendanceContractInfo extends BaseResponseBean {

    /**
     * Stays null if the reply has no such key, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String courseId;
        private String name;
        private String startDate;
        private String time;
        private String roomName;
        /**
         * The only numeric field in a lesson. As a double it keeps fractional hours such as 1.5,
         * and an absent value reads as 0.0.
         */
        private double takeHours;
        private String status;
        private String clazzId;
        /**
         * Stored as delivered; the bean does not check it against any questionnaire.
         */
        private String questionnaireId;
        private String teacherName;

        public String getId() {
            return id;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTime() {
            return time;
        }

        public String getRoomName() {
            return roomName;
        }

        public double getTakeHours() {
            return takeHours;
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
    }
}
