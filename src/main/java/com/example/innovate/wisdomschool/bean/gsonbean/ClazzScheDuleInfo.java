/*
 * Maps two lists of class entries from one reply, data and list. Both have the same shape, because
 * ListBean extends DataBean without adding members. With getters only, the fields are filled by
 * reflection by name. Code can handle both lists through DataBean, for example by iterating each
 * and calling getName.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of clazz/findClazzCalendar: the user's own classes (data) and the other classes (list).
 */
public class ClazzScheDuleInfo extends BaseResponseBean {

    /**
     * Either list stays null when its key is absent, so check each one separately before use.
     */
    private List<DataBean> data;
    private List<ListBean> list;

    public List<DataBean> getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String startDate;
        private String endDate;
        private String type;
        private String status;
        /**
         * canteen and hotel are plain text as sent; the bean does not interpret them.
         */
        private String canteen;
        private String hotel;
        private String ssSummary;
        private String creatorId;
        private String creatorName;
        /**
         * checkStatus and status are separate strings; nothing here ties one to the other.
         */
        private String checkStatus;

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

        public String getCanteen() {
            return canteen;
        }

        public String getHotel() {
            return hotel;
        }

        public String getSsSummary() {
            return ssSummary;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getCheckStatus() {
            return checkStatus;
        }
    }

    /** An item of "list": a class, with the same keys as one of "data". */
    public static class ListBean extends DataBean {
    }
}
