/*
 * Holds one row of the per-lesson attendance list: student id and name, two result-and-time pairs,
 * and an index letter. Every field is a String with a plain accessor and no logic, so a pair that
 * was never set stays null and display code must allow for that.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * Sign-in (result1, checkTime1) and sign-out (result2, checkTime2) of one student for a lesson
 * (attendance/studentsAttendanceList); message and data repeat those of the reply; letters is the pinyin
 * index letter of the name.
 */
public class Teacher_studentsAttendanceListBean {

    /**
     * The class does not override equals, so two rows with the same studentId are still distinct
     * objects and are not merged in collections.
     */
    private String studentId;
    private String studentName;
    private String result1;
    private String result2;
    private String checkTime1;
    private String checkTime2;
    private String message;
    private String data;
    /**
     * letters is a String, so sorting by it uses string order: "A" comes before "B", and any
     * lowercase letter sorts after all uppercase ones.
     */
    private String letters;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getResult1() {
        return result1;
    }

    public void setResult1(String result1) {
        this.result1 = result1;
    }

    public String getResult2() {
        return result2;
    }

    public void setResult2(String result2) {
        this.result2 = result2;
    }

    public String getCheckTime1() {
        return checkTime1;
    }

    public void setCheckTime1(String checkTime1) {
        this.checkTime1 = checkTime1;
    }

    public String getCheckTime2() {
        return checkTime2;
    }

    public void setCheckTime2(String checkTime2) {
        this.checkTime2 = checkTime2;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
