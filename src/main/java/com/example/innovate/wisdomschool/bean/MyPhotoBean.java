package com.example.innovate.wisdomschool.bean;

/**
 * One photo of the class photo wall; uploadTime is a millisecond time stamp used to group photos by day.
 */
public class MyPhotoBean {

    private String id;
    private String filePath;
    private Long uploadTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
