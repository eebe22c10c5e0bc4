/*
 * Holds six attendance counts for one lesson as ints with plain accessors. Unlike the String-based
 * beans, an unset count reads as 0, not null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * Attendance totals of one lesson (attendance/getAttendanceByLessonId).
 */
public class Teacher_AttendanceStatisticsBean {

    /**
     * The total is stored, not computed. Nothing here makes it equal the five category counts: 30
     * equals 25+2+1+1+1 only if the setters were given those numbers.
     */
    private int totalNum;
    private int normalNum;
    private int lateNum;
    private int leaveEarlyNum;
    private int vacationNum;
    private int truancyNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getLateNum() {
        return lateNum;
    }

    public void setLateNum(int lateNum) {
        this.lateNum = lateNum;
    }

    public int getLeaveEarlyNum() {
        return leaveEarlyNum;
    }

    public void setLeaveEarlyNum(int leaveEarlyNum) {
        this.leaveEarlyNum = leaveEarlyNum;
    }

    public int getVacationNum() {
        return vacationNum;
    }

    public void setVacationNum(int vacationNum) {
        this.vacationNum = vacationNum;
    }

    public int getTruancyNum() {
        return truancyNum;
    }

    public void setTruancyNum(int truancyNum) {
        this.truancyNum = truancyNum;
    }
}
