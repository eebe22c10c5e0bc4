/*
 * Lists the submissions to one assignment, one ListBean per submission with the student's name,
 * file and grading fields, all as text.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of studentSchoolwork/findListByTeacherId: the submissions to one assignment.
 */
public class TaskDetailsInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply lacks a list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String studentName;
        /**
         * score is text, so parse it only after a null check and an empty check; Integer.parseInt
         * throws on either.
         */
        private String score;
        private String fileName;
        private String filePath;
        private String remark;

        public String getId() {
            return id;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getScore() {
            return score;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getRemark() {
            return remark;
        }
    }
}
