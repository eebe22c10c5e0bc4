/*
 * Wraps a student's profile under data, read through the String getters of DataBean; an absent key
 * leaves its field null.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of student/load/{id}: a student's profile.
 */
public class StudentDataInfo extends BaseResponseBean {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * sex is "M" or "F".
     */
    public static class DataBean {

        private String name;
        private String username;
        /**
         * Being a String, sex stays null if absent, so a check such as "M".equals(sex) is false
         * rather than throwing; PersonalDataInfo carries sex as an int, so screens showing both
         * need a mapping.
         */
        private String sex;
        private String nation;
        private String birthday;
        private String policitalStatus;
        private String department;
        private String tel;
        private String papersNum;

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPolicitalStatus() {
            return policitalStatus;
        }

        public String getDepartment() {
            return department;
        }

        public String getTel() {
            return tel;
        }

        public String getPapersNum() {
            return papersNum;
        }
    }
}
