/*
 * Reads description entries, each with text content, a sort position, one file and a nested list
 * of picture paths. All classes have getters only and are filled by reflection by field name. Two
 * lists can be null independently, the outer one and each entry's attachments.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of description/getMsgByType: description entries with their pictures.
 */
public class IntroductionInfo extends BaseResponseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String type;
        private String content;
        /**
         * order is an int, so entries sort numerically; an absent value reads as 0, which puts
         * that entry first in an ascending sort.
         */
        private int order;
        private String fileName;
        private String filePath;
        /**
         * Stays null when an entry has no pictures, so check it separately from the outer list.
         */
        private List<AttachmentsBean> attachments;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public int getOrder() {
            return order;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        /**
         * Carries only a file path; any other keys in each picture object are ignored.
         */
        public static class AttachmentsBean {

            private String filePath;

            public String getFilePath() {
                return filePath;
            }
        }
    }
}
