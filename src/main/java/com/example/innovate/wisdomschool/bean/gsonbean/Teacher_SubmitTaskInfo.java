/*
 * Gson target for the submissions to one assignment, one ListBean per student file. Values come
 * only from deserialization by matching JSON keys to field names, and are exposed through getters.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of studentSchoolwork/findList: the submissions to an assignment.
 */
public class Teacher_SubmitTaskInfo extends BaseResponseBean {

    /**
     * Null when the reply lacks a list key; an empty array gives an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String schoolWorkId;
        private String studentId;
        private String studentName;
        /**
         * attachmentId and filePath both point at the submitted file; fileName is only its display
         * name.
         */
        private String attachmentId;
        private String fileName;
        private String filePath;
        /**
         * Kept as a raw string, so no date parsing happens here and callers format it themselves.
         */
        private String uploadTime;
        /**
         * A string, so Gson also accepts a numeric JSON value here; callers must parse it before
         * doing arithmetic.
         */
        private String score;
        private String remark;

        public String getId() {
            return id;
        }

        public String getSchoolWorkId() {
            return schoolWorkId;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getAttachmentId() {
            return attachmentId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public String getScore() {
            return score;
        }

        public String getRemark() {
            return remark;
        }
    }
}
