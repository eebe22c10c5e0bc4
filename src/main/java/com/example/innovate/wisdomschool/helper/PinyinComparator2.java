/*
 * Same ordering as PinyinComparator but for attendance entries: equal letters tie, "@" goes first,
 * "#" goes last, and others compare by String.compareTo. getLetters must not return null.
 */
package com.example.innovate.wisdomschool.helper;

import com.example.innovate.wisdomschool.bean.Teacher_studentsAttendanceListBean;

import java.util.Comparator;

public class PinyinComparator2 implements Comparator<Teacher_studentsAttendanceListBean> {
    @Override
    public int compare(Teacher_studentsAttendanceListBean o1, Teacher_studentsAttendanceListBean o2) {
        if (o1.getLetters().equals(o2.getLetters())){
            return 0;
        }else if (o1.getLetters().equals("@") || o2.getLetters().equals("#")){
            return -1;
        }else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;
        }else {
            return o1.getLetters().compareTo(o2.getLetters());

        }    }
}
