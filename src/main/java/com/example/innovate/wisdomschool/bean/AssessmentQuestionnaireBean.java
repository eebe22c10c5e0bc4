/*
 * Holds one questionnaire item: its text, optional top text, a maximum grade and the grade given;
 * values are stored as passed, with no checks.
 */
package com.example.innovate.wisdomschool.bean;

public class AssessmentQuestionnaireBean {

    private String text;
    private int maxGrade;
    private int Grade;
    private String Toptext;

    /**
     * Sets Toptext to an empty string, so getToptext does not return null for objects built here;
     * the no-arg constructor leaves it null.
     */
    public AssessmentQuestionnaireBean(String text, int maxGrade, int grade) {
        this.text = text;
        this.maxGrade = maxGrade;
        Grade = grade;
        Toptext="";
    }

    public AssessmentQuestionnaireBean(String text, String toptext, int maxGrade, int grade) {
        this.text = text;
        Toptext = toptext;
        this.maxGrade = maxGrade;
        Grade = grade;
    }

    public AssessmentQuestionnaireBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMaxGrade() {
        return maxGrade;
    }

    public void setMaxGrade(int maxGrade) {
        this.maxGrade = maxGrade;
    }

    /**
     * Nothing keeps this value at or below maxGrade.
     */
    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public String getToptext() {
        return Toptext;
    }

    public void setToptext(String toptext) {
        Toptext = toptext;
    }


}
