/*
 * Lists one ListBean per student evaluation, each with a total score, twelve per-item marks and
 * free text, all kept as the text sent.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of evaluate/findPage: each student's evaluation of a lesson or class.
 */
public class Teacher_AssessmentDetailsSDInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply lacks a list key; the getter returns this same list
     * object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String content;
        /**
         * numStudent sits on each entry rather than on the reply, so reading it from the first
         * entry needs a non-empty list.
         */
        private String numStudent;
        /**
         * The item fields share names with Teacher_AssessmentDetailsInfo, so the Nth mark here
         * pairs with the Nth average there; each is text and null when its key is absent.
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
         * score is text; convert it before summing or averaging, and note that Double.parseDouble
         * throws on null.
         */
        private String score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getNumStudent() {
            return numStudent;
        }

        public String getItem1() {
            return item1;
        }

        public String getItem2() {
            return item2;
        }

        public String getItem3() {
            return item3;
        }

        public String getItem4() {
            return item4;
        }

        public String getItem5() {
            return item5;
        }

        public String getItem6() {
            return item6;
        }

        public String getItem7() {
            return item7;
        }

        public String getItem8() {
            return item8;
        }

        public String getItem9() {
            return item9;
        }

        public String getItem10() {
            return item10;
        }

        public String getItem11() {
            return item11;
        }

        public String getItem12() {
            return item12;
        }

        public String getScore() {
            return score;
        }
    }
}
