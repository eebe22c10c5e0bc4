/*
 * Wraps a single profile object under data; the profile is read only through DataBean's getters,
 * and an absent key leaves its field null.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of user/getUserInfo: the profile of a (non-student) user.
 */
public class PersonalDataInfo extends BaseResponseBean {

    /**
     * Null when the reply has no data object, so check it before calling getData().getX().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * sex is 0 or 1; pCode (political status) "0", "1" or "2".
     */
    public static class DataBean {

        private String userName;
        private String loginName;
        /**
         * A primitive int, so a reply without sex still yields 0 and cannot be told apart from an
         * explicit 0; StudentDataInfo carries sex as a String instead, so screens showing both
         * must convert.
         */
        private int sex;
        private String nation;
        private String birthday;
        private String pCode;
        private String job;
        private String mobile;
        private String papersNum;

        public String getUserName() {
            return userName;
        }

        public String getLoginName() {
            return loginName;
        }

        public int getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPCode() {
            return pCode;
        }

        public String getJob() {
            return job;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPapersNum() {
            return papersNum;
        }
    }
}
