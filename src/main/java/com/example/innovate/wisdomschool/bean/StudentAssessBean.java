/*
 * Holds one evaluation as nineteen string properties with plain accessors and no logic: who and
 * what was rated, the total, twelve separate item scores, a free comment and the time it was
 * given. Nothing ties score to the items, so the total is stored as received and is not summed
 * here.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * One evaluation the student has given (evaluate/StudentEvaluate): lesson, total score, item scores, comment.
 */
public class StudentAssessBean {

    private String name;
    private String teacherName;
    /**
     * The total is text, so comparing or averaging it means parsing it first. Treat a null as a
     * missing score rather than as zero.
     */
    private String score;
    private String type;
    /**
     * dataId is an opaque id string, and nothing here checks it against name or teacherName.
     */
    private String dataId;
    /**
     * The twelve item scores are separate fields, not an array, so code that walks them must call
     * getItem1 through getItem12 one by one. Adding a thirteenth item means adding a new field and
     * accessor pair. Any item absent from the source stays null.
     */
    private String item1;
    private String item2;
    private String item3;
    private String item4;
    private String item5;
    private String item6;
    private String item7;
    private String item8;
    private String item9;
    private String item10;
    private String item11;
    private String item12;
    /**
     * content is the free-text comment and evTime the time of the evaluation as text; neither is
     * trimmed or parsed here.
     */
    private String content;
    private String evTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getItem1() {
        return item1;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public String getItem2() {
        return item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }

    public String getItem3() {
        return item3;
    }

    public void setItem3(String item3) {
        this.item3 = item3;
    }

    public String getItem4() {
        return item4;
    }

    public void setItem4(String item4) {
        this.item4 = item4;
    }

    public String getItem5() {
        return item5;
    }

    public void setItem5(String item5) {
        this.item5 = item5;
    }

    public String getItem6() {
        return item6;
    }

    public void setItem6(String item6) {
        this.item6 = item6;
    }

    public String getItem7() {
        return item7;
    }

    public void setItem7(String item7) {
        this.item7 = item7;
    }

    public String getItem8() {
        return item8;
    }

    public void setItem8(String item8) {
        this.item8 = item8;
    }

    public String getItem9() {
        return item9;
    }

    public void setItem9(String item9) {
        this.item9 = item9;
    }

    public String getItem10() {
        return item10;
    }

    public void setItem10(String item10) {
        this.item10 = item10;
    }

    public String getItem11() {
        return item11;
    }

    public void setItem11(String item11) {
        this.item11 = item11;
    }

    public String getItem12() {
        return item12;
    }

    public void setItem12(String item12) {
        this.item12 = item12;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvTime() {
        return evTime;
    }

    public void setEvTime(String evTime) {
        this.evTime = evTime;
    }
}
