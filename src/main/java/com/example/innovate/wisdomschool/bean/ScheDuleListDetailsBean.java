/*
 * Holds one lesson as five plain string properties, with date, time slot, teacher and room kept as
 * display text and nothing checked or converted.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One lesson of a teaching unit (lesson/findListBy).
 */
public class ScheDuleListDetailsBean {

    private String name;
    private String startDate;
    /**
     * time is separate from startDate, so showing when a lesson happens takes both values. Either
     * one may be null if it was not supplied.
     */
    private String time;
    private String teacherName;
    private String roomName;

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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
