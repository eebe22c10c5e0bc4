/*
 * Holds one submission row as six plain string properties, keeping the student's name and file
 * together with the teacher's score and remark; nothing is validated.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One student's submission to an assignment (studentSchoolwork/findListByTeacherId).
 */
public class TaskDetailsBean {

    private String id;
    private String studentName;
    /**
     * score and remark may be null until set. score is text, so parse it before any numeric use.
     */
    private String score;
    private String fileName;
    /**
     * fileName is for display and filePath is the location; nothing here checks that the two
     * belong together.
     */
    private String filePath;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
