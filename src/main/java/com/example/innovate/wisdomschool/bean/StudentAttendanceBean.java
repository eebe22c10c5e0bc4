/*
 * Holds one lesson of the student's attendance list as eleven plain string properties, carrying
 * both lesson details for display and the status codes. This class sets no default, so every
 * property, isAttendance included, stays null until a setter runs.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One lesson in the student attendance list (lesson/pageListByStudent).
 * placeType and isAttendance ("1".."3") are codes the sign-in screen compares;
 * the model defaults isAttendance to "1".
 */
public class StudentAttendanceBean {

    private String id;
    private String name;
    private String time;
    private String status;
    private String clazzId;
    /**
     * questionnaireId is kept as an opaque string that this class never reads; a null means none
     * was supplied.
     */
    private String questionnaireId;
    private String teacherName;
    private String startDate;
    private String roomName;
    /**
     * placeType and isAttendance are compared as text, so a value such as "1" must be set as a
     * string, not a number. An unset field is null, so putting the literal first in an equals call
     * keeps those comparisons from throwing.
     */
    private String placeType;
    private String isAttendance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getIsAttendance() {
        return isAttendance;
    }

    public void setIsAttendance(String isAttendance) {
        this.isAttendance = isAttendance;
    }
}
