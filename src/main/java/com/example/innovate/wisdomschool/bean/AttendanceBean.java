/*
 * Plain data holder for one lesson row: each private field has a matching getter and setter.
 * Nothing is validated or converted, so a field absent from the source stays null, or 0.0 for
 * takeHours.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One lesson of the class in the teacher attendance list (lesson/pageList).
 * status is the lesson state text shown and compared by the screen ("未开始", "上课中", "已结束").
 */
public class AttendanceBean {

    /**
     * All identifiers, including courseId, clazzId and questionnaireId, are kept as strings and
     * never parsed here.
     */
    private String id;
    private String courseId;
    private String name;
    /**
     * Date and time are separate strings and are never parsed or combined by this class.
     */
    private String startDate;
    private String time;
    private String roomName;
    /**
     * Lesson length held as a double, so a value such as 1.5 keeps its fraction.
     */
    private double takeHours;
    private String status;
    private String clazzId;
    private String questionnaireId;
    /**
     * Plain display text; it is not tied to any identifier held in this bean.
     */
    private String teacherName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public double getTakeHours() {
        return takeHours;
    }

    public void setTakeHours(double takeHours) {
        this.takeHours = takeHours;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
