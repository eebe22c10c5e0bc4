/*
 * Holds one student profile as nine plain string properties with no checks. Values are stored as
 * received, and any property the source left out stays null.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * Profile of a student (student/load/{id}); sex is "M" or "F".
 */
public class StudentPersonalDataBean {

    private String name;
    private String username;
    /**
     * sex stays the raw code, so turning it into a word for display is up to the caller. A value
     * other than the two codes passes through unchanged.
     */
    private String sex;
    private String nation;
    /**
     * birthday is text, not a date, so computing an age or comparing birthdays needs a parse
     * first.
     */
    private String birthday;
    private String policitalStatus;
    private String department;
    private String tel;
    /**
     * papersNum is held as a string, so leading zeros or letters in it survive.
     */
    private String papersNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPolicitalStatus() {
        return policitalStatus;
    }

    public void setPolicitalStatus(String policitalStatus) {
        this.policitalStatus = policitalStatus;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPapersNum() {
        return papersNum;
    }

    public void setPapersNum(String papersNum) {
        this.papersNum = papersNum;
    }
}
