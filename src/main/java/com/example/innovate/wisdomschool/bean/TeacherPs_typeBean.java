/*
 * Holds the logged-in user's identity and role flags as twenty plain string properties with no
 * logic, so every decision about what the user may see is made by the code that reads them. Ids
 * and names, the current class details and the role codes all arrive in one object, and any field
 * the source left out stays null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * Role and identity of the logged-in user (role/index/judgementRole): ids, names, the current class
 * (clazzName, startDate, endDate, type, status) and the role codes ("1" = has the role).
 */
public class TeacherPs_typeBean {

    /**
     * The three ids are independent strings; this class neither derives one from another nor
     * checks that they match.
     */
    private String userId;
    private String clazzId;
    private String studentId;
    private String userCode;
    private String userName;
    private String loginName;
    private String photoPath;
    /**
     * message is carried as received, and nothing in this class reads it.
     */
    private String message;
    private String clazzName;
    /**
     * The current class's startDate and endDate are text, not dates, so any check of whether the
     * class is running must parse them first.
     */
    private String startDate;
    private String endDate;
    /**
     * type and status are opaque codes here, held exactly as given.
     */
    private String type;
    private String status;
    /**
     * Each role code is a separate string, so one user can carry several roles at once. A test
     * such as "1".equals(getTeacherCode()) stays false when the code is null, while calling equals
     * on the returned value itself would throw.
     */
    private String studentCode;
    private String teacherCode;
    private String teacherClazzCode;
    private String easCode;
    private String easLCode;
    private String leaderCode;
    /**
     * assessment is held the same way as the role codes, as a raw string with no default.
     */
    private String assessment;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public void setTeacherCode(String teacherCode) {
        this.teacherCode = teacherCode;
    }

    public String getTeacherClazzCode() {
        return teacherClazzCode;
    }

    public void setTeacherClazzCode(String teacherClazzCode) {
        this.teacherClazzCode = teacherClazzCode;
    }

    public String getEasCode() {
        return easCode;
    }

    public void setEasCode(String easCode) {
        this.easCode = easCode;
    }

    public String getEasLCode() {
        return easLCode;
    }

    public void setEasLCode(String easLCode) {
        this.easLCode = easLCode;
    }

    public String getLeaderCode() {
        return leaderCode;
    }

    public void setLeaderCode(String leaderCode) {
        this.leaderCode = leaderCode;
    }

    public String getAssessment() {
        return assessment;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }
}
