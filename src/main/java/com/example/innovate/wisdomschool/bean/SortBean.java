package com.example.innovate.wisdomschool.bean;

/**
 * A name with its pinyin index letter ("A".."Z" or "#") for the letter-indexed lists.
 */
public class SortBean {

    private String name;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
