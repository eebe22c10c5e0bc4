/*
 * Holds one teaching record: teacher, lesson, class and room by id and name, a creator id, start
 * and end dates, a time, a count and an hours figure. Setters come first and getters after; each
 * only stores or returns its field.
 */
package com.example.innovate.wisdomschool.bean;

public class SchoolStatisticsBean {

    private String teacherName;
    /**
     * startDate and endDate are Strings; nothing here parses them or checks that start comes
     * before end.
     */
    private String endDate;
    /**
     * counts is a String, unlike takeHours, so a caller needing a number must parse it.
     */
    private String counts;
    private String creatorId;
    private String lessonId;
    private String roomName;
    private String lessonName;
    private String teacherId;
    private String clazzId;
    /**
     * id is separate from lessonId, clazzId, teacherId and creatorId; each is stored
     * independently.
     */
    private String id;
    /**
     * The only numeric field; it reads 0 when never set, and no bound is checked.
     */
    private int takeHours;
    /**
     * time is a separate String from both dates and is not derived from them.
     */
    private String time;
    private String clazzName;
    private String startDate;

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTakeHours(int takeHours) {
        this.takeHours = takeHours;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCounts() {
        return counts;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getClazzId() {
        return clazzId;
    }

    public String getId() {
        return id;
    }

    public int getTakeHours() {
        return takeHours;
    }

    public String getTime() {
        return time;
    }

    public String getClazzName() {
        return clazzName;
    }

    public String getStartDate() {
        return startDate;
    }
}
