/*
 * Orders students by their letters string, with "@" before all others and "#" after all others;
 * remaining values use String.compareTo. getLetters must not return null, or the equals call
 * throws.
 */
package com.example.innovate.wisdomschool.helper;

import com.example.innovate.wisdomschool.bean.StudentListBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<StudentListBean> {

    @Override
    public int compare(StudentListBean o1, StudentListBean o2) {
        if (o1.getLetters().equals(o2.getLetters())){
            return 0;
        }else if (o1.getLetters().equals("@") || o2.getLetters().equals("#")){
            return -1;
        }else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;
        }else {
            return o1.getLetters().compareTo(o2.getLetters());

        }
    }
}
