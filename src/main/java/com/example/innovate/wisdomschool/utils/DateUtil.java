package com.example.innovate.wisdomschool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts a date text from one pattern to another (patterns in {@link Format}).
 */
public class DateUtil {

    public static class Format {
        /** The server's day form, e.g. 2020-01-01. */
        public static final String ymdFormat1 = "yyyy-MM-dd";
        /** The shown day form, e.g. 2020/01/01 (as the class dates elsewhere in the app). */
        public static final String ymdFormat2 = "yyyy/MM/dd";
    }

    /**
     * Parses date with fromFormat and formats it with toFormat; returns null when it does not
     * parse.
     */
    public static String dateTransform(String date, String fromFormat, String toFormat) {
        try {
            Date d = new SimpleDateFormat(fromFormat).parse(date);
            return new SimpleDateFormat(toFormat).format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
