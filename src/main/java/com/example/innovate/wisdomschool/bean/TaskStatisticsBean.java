/*
 * Holds one assignment's statistics as six string counts with plain accessors; nothing is summed
 * or checked here.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * Statistics of one assignment (schoolwork/statisticalSchoolwork): students, submissions and
 * grade counts a/b/d/f.
 */
public class TaskStatisticsBean {

    private String num;
    /**
     * currentNum is stored independently of num, so a ratio such as 12 of 30 must be computed by
     * the caller after parsing both values.
     */
    private String currentNum;
    /**
     * The single-letter counts are strings as well, and null means absent, not zero.
     */
    private String a;
    private String b;
    private String d;
    private String f;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(String currentNum) {
        this.currentNum = currentNum;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }
}
