/*
 * Serves two shapes of the same statistics with one set of nine string properties. A summary row
 * fills the teacher fields and a detail row fills the training fields; whatever the row did not
 * carry stays null. Code reading a row must therefore use only the properties of the view it asked
 * for.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * Outside-school teaching statistics: per teacher (teacherId, teacherName, dayNum, num) in the summary,
 * per training (addr, content, startDate, endDate, takeDay) in the details of one teacher.
 */
public class OutSideStatisticsBean {

    private String teacherId;
    private String teacherName;
    /**
     * dayNum and num are counts held as text, so summing them across teachers needs a parse first.
     * An absent value is null, not zero.
     */
    private String dayNum;
    private String num;
    private String addr;
    private String content;
    private String startDate;
    private String endDate;
    /**
     * takeDay is kept as given and is not computed here from startDate and endDate.
     */
    private String takeDay;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public String getTakeDay() {
        return takeDay;
    }

    public void setTakeDay(String takeDay) {
        this.takeDay = takeDay;
    }
}
