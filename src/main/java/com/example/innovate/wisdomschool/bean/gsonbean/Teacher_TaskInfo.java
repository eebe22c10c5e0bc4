/*
 * Gson target for a class's assignment list, one ListBean per assignment. Fields are filled by
 * matching JSON keys to field names and read back through getters.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of schoolwork/findList: the assignments of a class.
 */
public class Teacher_TaskInfo extends BaseResponseBean {

    /**
     * Null when the key is absent, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String clazzId;
        private String name;
        private String type;
        /**
         * Raw string; any comparison against the current time needs parsing by the caller.
         */
        private String deadline;
        /**
         * currentNum and num are strings even if the server sends numbers, so a count such as "3"
         * must be parsed before arithmetic.
         */
        private String currentNum;
        private String num;
        private String summary;
        private String filePath;

        public String getId() {
            return id;
        }

        public String getClazzId() {
            return clazzId;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public String getNum() {
            return num;
        }

        public String getSummary() {
            return summary;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
