/*
 * Holds one teaching unit as eight plain string properties with no checks or derived values. id
 * identifies the unit itself and clazzId the class it belongs to.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One teaching unit of a class (unit/findList).
 */
public class ScheDuleListBean {

    private String id;
    private String clazzId;
    private String name;
    private String content;
    /**
     * startDate and endDate stay as text, so the unit's span is not checked here: an end date
     * before the start date is kept as given.
     */
    private String startDate;
    private String endDate;
    private String department;
    /**
     * mode and department are free strings, and this class enforces no set of allowed values.
     */
    private String mode;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
