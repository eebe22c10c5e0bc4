/*
 * Holds one row of the class evaluation list as a mutable bean. Every field is a String with a
 * plain getter and setter, so counts and the score come in and go out as text, and any arithmetic
 * or sorting needs parsing first.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One evaluated lesson of a class (evaluate/findClazzPage).
 */
public class Teacher_AssessmentBean {

    /**
     * The identifier is text, so compare it with equals, not ==; the class does not override
     * equals, so two beans with the same id are still distinct objects.
     */
    private String id;
    private String name;
    private String teacherName;
    private String startDate;
    private String numStudent;
    /**
     * The count is kept as a String, so Integer.parseInt on empty or non-digit text throws
     * NumberFormatException.
     */
    private String contentNum;
    /**
     * The score stays textual, so string order misleads: "4.5" sorts after "10". Parse it before
     * comparing.
     */
    private String score;
    private String type;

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

    public String getNumStudent() {
        return numStudent;
    }

    public void setNumStudent(String numStudent) {
        this.numStudent = numStudent;
    }

    public String getContentNum() {
        return contentNum;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
