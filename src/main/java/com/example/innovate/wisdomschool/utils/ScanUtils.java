package com.example.innovate.wisdomschool.utils;

public class ScanUtils {

    /**
     * 获取班级id
     */
    public static String getId(String content) {

        String roomId = null;
        int scan1 = content.indexOf(".");
        int scan2 = content.indexOf(":");
        int Id = content.indexOf("-");

        if (scan1 != -1 && scan2 > scan1 && Id > scan2) {
            String scan1s = content.substring(0, scan1);
            String scan2s = content.substring(scan1 + 1, scan2);
            roomId = content.substring(scan2 + 1, Id);
            String name = content.substring(Id + 1);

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
        int scan1 = content.indexOf(".");
        int scan2 = content.indexOf(":");
        int Id = content.indexOf("-");

        if (scan1 != -1 && scan2 > scan1 && Id > scan2) {
            String scan1s = content.substring(0, scan1);
            String scan2s = content.substring(scan1 + 1, scan2);
            String roomId = content.substring(scan2 + 1, Id);
            roomName = content.substring(Id + 1);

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
        return content.equals("wisdomschool");
    }

    /**
     * 校验第二段内容
     */
    public static boolean isScan2(String content) {
        return content.equals("clazzInfo");
    }
}
