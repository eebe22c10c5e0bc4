/*
 * Holds one student's submission to an assignment. It links to the assignment by schoolWorkId and
 * to the student by studentId, and carries the uploaded file's id, name and path plus a score and
 * remark. All ten fields are Strings with plain accessors, and nothing is validated or converted.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One submission to an assignment (studentSchoolwork/findList).
 */
public class Teacher_SubmitTaskBean {

    private String id;
    /**
     * Refers to the id of the assignment this submission belongs to. The bean only stores it and
     * does not check that it matches anything.
     */
    private String schoolWorkId;
    private String studentId;
    private String studentName;
    private String attachmentId;
    private String fileName;
    private String filePath;
    /**
     * The upload time is text here, unlike the long in the resource bean, so it is shown or parsed
     * in whatever format the setter received.
     */
    private String uploadTime;
    /**
     * The score and remark stay null until set, so display code needs a null check before showing
     * or parsing them.
     */
    private String score;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolWorkId() {
        return schoolWorkId;
    }

    public void setSchoolWorkId(String schoolWorkId) {
        this.schoolWorkId = schoolWorkId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
