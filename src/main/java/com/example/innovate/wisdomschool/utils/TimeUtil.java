package com.example.innovate.wisdomschool.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date/time text helpers: reformat a date string, format a millisecond stamp, turn a date
 * string into a stamp, and give the current time.
 */
public class TimeUtil {

    /**
     * Parses time with pattern from and formats it with pattern to, e.g.
     * ("2020-01-01 08:01:30", "yyyy-MM-dd HH:mm:ss", "HH:mm:ss") gives "08:01:30".
     * Text that does not parse (or null) gives "".
     */
    public static String dateConver(String time, String from, String to) {
        try {
            Date date = new SimpleDateFormat(from).parse(time);
            return new SimpleDateFormat(to).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats a stamp in milliseconds (given as text) with the pattern, e.g.
     * ("1577836800000", "yyyy年MM月dd日") gives "2020年01月01日" in a UTC+8 zone.
     */
    public static String stampToDate(String stamp, String format) {
        long lt = Long.parseLong(stamp);
        return new SimpleDateFormat(format).format(new Date(lt));
    }

    /**
     * Parses time with the pattern and returns its stamp in milliseconds as text, so that two
     * results compare as numbers. With "yyyy-MM-dd" only the day counts (any time part after the
     * date is ignored). Text that does not parse gives "".
     */
    public static String dateToStamp(String time, String format) {
        try {
            Date date = new SimpleDateFormat(format).parse(time);
            return String.valueOf(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime_Today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
