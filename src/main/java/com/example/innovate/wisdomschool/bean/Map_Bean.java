package com.example.innovate.wisdomschool.bean;

/**
 * One chosen notice recipient: student id, user id (sent in userIds) and display name (rec_name).
 */
public class Map_Bean {

    private String id;
    private String userId;
    private String rec_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }
}
