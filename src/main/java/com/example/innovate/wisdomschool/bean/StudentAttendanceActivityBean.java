/*
 * Holds one student's arrival record: two check results each with its check time, plus a separate
 * attendance status. Fields are stored and returned as set.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * 学生到校信息
 */

public class StudentAttendanceActivityBean {

    /**
     * id and studentName are typed Object, while studentId is a String.
     */
    private Object id;
    private String studentId;
    private Object studentName;
    /**
     * result1 pairs with checkTime1 and result2 with checkTime2; the pairs are set independently
     * and nothing checks that they match.
     */
    private String result1;
    private String checkTime1;
    private String result2;
    private String checkTime2;

    //出勤状态
    private String status;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Object getStudentName() {
        return studentName;
    }

    public void setStudentName(Object studentName) {
        this.studentName = studentName;
    }

    public String getResult1() {
        return result1;
    }

    public void setResult1(String result1) {
        this.result1 = result1;
    }

    public String getCheckTime1() {
        return checkTime1;
    }

    public void setCheckTime1(String checkTime1) {
        this.checkTime1 = checkTime1;
    }

    public String getResult2() {
        return result2;
    }

    public void setResult2(String result2) {
        this.result2 = result2;
    }

    public String getCheckTime2() {
        return checkTime2;
    }

    public void setCheckTime2(String checkTime2) {
        this.checkTime2 = checkTime2;
    }

    /**
     * status is not derived from the two results; it holds only what setStatus stored.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
