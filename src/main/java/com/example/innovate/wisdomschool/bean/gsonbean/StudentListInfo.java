/*
 * Splits one reply into three parts: a message string, a list of DataBean under data and a list of
 * ListBean under list. The two bean types share most profile fields but are distinct classes, so
 * code that shows either kind must read each through its own getters; ListBean adds id, userId,
 * username and mail. Every value is text as sent, and an absent key leaves its field null.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of student/findListByClazzId: head teachers (data), students (list) and message
 * (the registered count).
 */
public class StudentListInfo extends BaseResponseBean {

    /**
     * Declared here as a String, so a count arrives as text and needs Integer.parseInt before
     * arithmetic; parseInt throws on null or on non-digit text.
     */
    private String message;
    /**
     * data is a list here, not a single object, so read it by index; it is null when the key is
     * absent and may hold several entries.
     */
    private List<DataBean> data;
    /**
     * Null rather than empty when the reply lacks a list key; the getter returns this same list,
     * so changes to it show in the bean.
     */
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class DataBean {

        private String name;
        private String sex;
        private String nation;
        private String birthday;
        private String policitalStatus;
        private String department;
        private String duty;
        private String tel;
        private String photoPath;

        public String getName() {
            return name;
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

        public String getDuty() {
            return duty;
        }

        public String getTel() {
            return tel;
        }

        public String getPhotoPath() {
            return photoPath;
        }
    }

    public static class ListBean {

        private String id;
        private String userId;
        private String username;
        private String name;
        private String sex;
        private String nation;
        private String birthday;
        private String policitalStatus;
        private String department;
        private String duty;
        private String tel;
        private String mail;
        private String photoPath;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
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

        public String getDuty() {
            return duty;
        }

        public String getTel() {
            return tel;
        }

        public String getMail() {
            return mail;
        }

        public String getPhotoPath() {
            return photoPath;
        }
    }
}
