/*
 * Carries the lessons of one teaching unit as a list of flat, String-only ListBean entries filled
 * by the JSON mapping.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of lesson/findListBy: the lessons of a teaching unit.
 */
public class ScheDuleListDetailsInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        /**
         * startDate and time are separate text fields; any combined date and time has to be built
         * by the caller.
         */
        private String startDate;
        private String time;
        private String teacherName;
        private String roomName;

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTime() {
            return time;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getRoomName() {
            return roomName;
        }
    }
}
