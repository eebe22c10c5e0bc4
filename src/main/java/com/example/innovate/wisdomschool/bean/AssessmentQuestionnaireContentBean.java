package com.example.innovate.wisdomschool.bean;

import java.util.List;

/**
 * A filled questionnaire: total score, comment and the item grades in order (sent as item1, item2, ...).
 */
public class AssessmentQuestionnaireContentBean {

    private String score;
    private String content;
    private List<Integer> itemList;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Integer> getItemList() {
        return itemList;
    }

    public void setItemList(List<Integer> itemList) {
        this.itemList = itemList;
    }
}
