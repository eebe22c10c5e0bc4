/*
 * Describes one assignment, with all fields as Strings and plain accessors. currentNum and num are
 * both text, so a progress figure needs both parsed: "12" and "30" give 12/30 = 40%. A num of "0"
 * must be handled before dividing.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One assignment of a class (schoolwork/findList): currentNum submitted out of num students.
 */
public class Teacher_TaskBean {

    private String id;
    /**
     * Links the assignment to its class; it is stored as text and not checked.
     */
    private String clazzId;
    private String name;
    private String type;
    /**
     * The deadline is text, so its string order depends on its format; parse it into a date before
     * comparing.
     */
    private String deadline;
    private String currentNum;
    private String num;
    private String summary;
    private String filePath;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(String currentNum) {
        this.currentNum = currentNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
