/*
 * Gson target for one page of videos. Each ListBean is a video with its own file fields plus a
 * nested attachments list of AttachmentsBean entries, so the JSON nests page list, then video,
 * then attachments. Values come only from deserialization by field name.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of mobileLearning/findDetailsPage: one page of videos with their files.
 */
public class VideoInfo extends BaseResponseBean {

    /**
     * Null when the page has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String teacher;
        private String createTime;
        /**
         * The field name must stay exactly as the JSON key; renaming it without a serialized-name
         * annotation leaves it null.
         */
        private String summery;
        /**
         * The video carries its own attachmentId and filePath in addition to the attachments list
         * below.
         */
        private String attachmentId;
        private String filePath;
        private String fileType;
        private String tpfilePath;
        /**
         * Null when a video has no attachments key, and empty for []; both cases need handling
         * before looping.
         */
        private List<AttachmentsBean> attachments;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSummery() {
            return summery;
        }

        public String getAttachmentId() {
            return attachmentId;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileType() {
            return fileType;
        }

        public String getTpfilePath() {
            return tpfilePath;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        /**
         * One file attached to a video. Static, so Gson can create it without an outer instance.
         */
        public static class AttachmentsBean {

            private String id;
            private String fileName;
            private String filePath;
            private String fileType;

            public String getId() {
                return id;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getFileType() {
                return fileType;
            }
        }
    }
}
