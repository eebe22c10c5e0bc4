/*
 * Holds one assignment row as ten plain string properties. The task side (name, summary, deadline,
 * attachment) and the student's side (own file, remark, score) share one object, and no logic
 * links the two.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One assignment of the student's class: the task with its attachment (fileName/filePath) and the
 * student's own submission (sfileName/sfilePath) with remark and score.
 */
public class StudentHomeworkBean {

    private String id;
    private String name;
    private String summary;
    /**
     * deadline is text, so checking whether it has passed needs a parse first.
     */
    private String deadline;
    private String fileName;
    private String filePath;
    /**
     * A null sfileName or sfilePath means no file of the student's own was supplied for this row.
     * Nothing here checks that a name and its path are set together.
     */
    private String sfileName;
    private String sfilePath;
    private String remark;
    /**
     * score stays text and may be null before grading, so parse it before any numeric use.
     */
    private String score;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSfileName() {
        return sfileName;
    }

    public void setSfileName(String sfileName) {
        this.sfileName = sfileName;
    }

    public String getSfilePath() {
        return sfilePath;
    }

    public void setSfilePath(String sfilePath) {
        this.sfilePath = sfilePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
