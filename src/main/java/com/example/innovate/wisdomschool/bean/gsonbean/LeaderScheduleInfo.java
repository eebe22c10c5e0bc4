/*
 * Reads one page of lessons as read-only beans filled by field name. Each lesson carries both
 * clazzId and clazzName, plus room, teacher and two counts kept as text. The outer list and each
 * field stay null when their keys are absent.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of lesson/pageList for the teaching schedule: one page of lessons.
 */
public class LeaderScheduleInfo extends BaseResponseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        /**
         * The class is given both as an id and as a display name; the bean does not check that the
         * two match.
         */
        private String clazzId;
        private String name;
        private String startDate;
        private String time;
        private String status;
        private String clazzName;
        private String roomName;
        private String teacherName;
        /**
         * studentNum and contentNum are Strings, so arithmetic needs parsing first: "25" becomes
         * 25, and an empty or null value makes the parse fail.
         */
        private String studentNum;
        private String contentNum;

        public String getId() {
            return id;
        }

        public String getClazzId() {
            return clazzId;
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

        public String getStatus() {
            return status;
        }

        public String getClazzName() {
            return clazzName;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getStudentNum() {
            return studentNum;
        }

        public String getContentNum() {
            return contentNum;
        }
    }
}
