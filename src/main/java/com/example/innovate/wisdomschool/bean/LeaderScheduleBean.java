/*
 * Plain data holder for one schedule lesson. Each field has a getter and setter and no validation,
 * so absent values stay null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One lesson of the teaching schedule (lesson/pageList with status 1 = current, 2 = history).
 */
public class LeaderScheduleBean {

    private String id;
    private String clazzId;
    private String name;
    private String startDate;
    private String time;
    /**
     * Kept as a string, so comparisons against status values are string comparisons.
     */
    private String status;
    private String clazzName;
    private String roomName;
    private String teacherName;
    /**
     * A count held as a string; it has to be parsed before any arithmetic.
     */
    private String studentNum;
    /**
     * Also a count stored as text, shown as given.
     */
    private String contentNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getContentNum() {
        return contentNum;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }
}
