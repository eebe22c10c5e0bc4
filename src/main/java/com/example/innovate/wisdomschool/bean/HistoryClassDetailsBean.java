/*
 * Plain data holder for one class row in the history and all-classes lists. Each field has a
 * getter and setter, and none is checked or converted, so a missing value stays null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One class in the history / all-classes lists (clazz/findHistoryClassList, clazz/findClassList).
 */
public class HistoryClassDetailsBean {

    private String id;
    private String name;
    /**
     * Dates are kept as strings, so any sorting or comparison is done by the caller.
     */
    private String startDate;
    private String endDate;
    private String type;
    private String status;
    /**
     * Display text only; no teacher identifier is kept with it.
     */
    private String teacherName;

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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
