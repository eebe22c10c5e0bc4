/*
 * Carries the evaluations a student has given, one ListBean per evaluation with a total score,
 * twelve per-item marks and free text. Every field is a String holding the value as sent, so the
 * class does no parsing, range checks or summing, and a key missing from the reply leaves its
 * field null.
 */
package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Reply of evaluate/StudentEvaluate: the evaluations the student has given.
 */
public class StudentAssessInfo extends BaseResponseBean {

    /**
     * Null rather than empty when the reply has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String dataId;
        private String name;
        private String startDate;
        private String teacherName;
        private String type;
        /**
         * score and each item value are text; convert them before arithmetic, noting that
         * Double.parseDouble throws on null and Integer.parseInt throws on a decimal such as
         * "4.5".
         */
        private String score;
        /**
         * The twelve item fields are positional: the Nth getter reads only the key itemN, and no
         * array or loop ties them together, so adding a thirteenth mark means a new field and
         * getter here.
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
        private String content;
        private String evTime;

        public String getDataId() {
            return dataId;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getType() {
            return type;
        }

        public String getScore() {
            return score;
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

        public String getContent() {
            return content;
        }

        public String getEvTime() {
            return evTime;
        }
    }
}
