/*
 * Lists a class's assignments, each ListBean holding two name and path pairs plus the grading
 * fields, all as text. An absent key leaves its field null.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of schoolwork/findHomeWorkListByStudent: the class assignments with the student's submission.
 */
public class StudentHomeworkInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply lacks a list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String summary;
        private String deadline;
        private String fileName;
        private String filePath;
        /**
         * This pair is separate from fileName and filePath; either pair may be null on its own, so
         * check each before using it.
         */
        private String sfileName;
        private String sfilePath;
        private String remark;
        private String score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getSfileName() {
            return sfileName;
        }

        public String getSfilePath() {
            return sfilePath;
        }

        public String getRemark() {
            return remark;
        }

        public String getScore() {
            return score;
        }
    }
}
