/*
 * Parses scanned class text of the form wisdomschool.clazzInfo:<id>-<name>, returning either the
 * id or the name. It returns null if the separators are out of order or either fixed segment does
 * not match. getId and getName repeat the same parsing and differ only in which part they return.
 */
package com.example.innovate.wisdomschool.utils;

public class ScanUtils {

    /**
     * 获取班级id
     */
    public static String getId(String content) {

        String roomId = null;
        // content must be non-null, because indexOf on null throws NullPointerException.
        int dotIndex = content.indexOf(".");
        int colonIndex = content.indexOf(":");
        int dashIndex = content.indexOf("-");

        // Uses the first '.', ':' and '-' and needs them in that order. For example,
        // "wisdomschool.clazzInfo:7-A-B" gives id "7" and name "A-B", and
        // "wisdomschool.clazzInfo:-A" gives an empty id "".
        if (dotIndex != -1 && colonIndex > dotIndex && dashIndex > colonIndex) {
            String scan1s = content.substring(0, dotIndex);
            String scan2s = content.substring(dotIndex + 1, colonIndex);
            roomId = content.substring(colonIndex + 1, dashIndex);
            String name = content.substring(dashIndex + 1);

            if (isScan1(scan1s) && isScan2(scan2s)) {
                return roomId;
            }
        }

        return null;
    }


    /**
     * 获取班级名称
     */
    public static String getName(String content) {

        String roomName = null;
        int dotIndex = content.indexOf(".");
        int colonIndex = content.indexOf(":");
        int dashIndex = content.indexOf("-");

        if (dotIndex != -1 && colonIndex > dotIndex && dashIndex > colonIndex) {
            String scan1s = content.substring(0, dotIndex);
            String scan2s = content.substring(dotIndex + 1, colonIndex);
            String roomId = content.substring(colonIndex + 1, dashIndex);
            // Everything after the first dash, including any further dashes.
            roomName = content.substring(dashIndex + 1);

            if (isScan1(scan1s) && isScan2(scan2s)) {
                return roomName;
            }
        }

        return null;
    }


    /**
     * 校验第一段内容
     */
    public static boolean isScan1(String content) {
        // Exact, case-sensitive match.
        return content.equals("wisdomschool");
    }

    /**
     * 校验第二段内容
     */
    public static boolean isScan2(String content) {
        return content.equals("clazzInfo");
    }
}
