/*
 * Models one page of notices: the reply maps to a list of ListBean entries, each a flat set of
 * String fields read through getters. Nothing writes the fields after mapping, so a key absent
 * from the reply leaves its field null.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of notice/findPage: one page of notices.
 */
public class NoticeInfo extends BaseResponseBean {

    /**
     * Null, not empty, when the reply has no list key, so check for null before iterating; the
     * getter hands out this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String content;
        /**
         * Kept as the text sent; any date parsing is left to the caller.
         */
        private String createTime;
        private String status;
        private String iftrace;
        private String traceRate;
        private String fixed;
        private String recName;
        private String creator;
        private String receiverStatus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getIftrace() {
            return iftrace;
        }

        public String getTraceRate() {
            return traceRate;
        }

        public String getFixed() {
            return fixed;
        }

        public String getRecName() {
            return recName;
        }

        public String getCreator() {
            return creator;
        }

        public String getReceiverStatus() {
            return receiverStatus;
        }
    }
}
