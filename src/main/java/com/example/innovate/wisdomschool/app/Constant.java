/*
 * Holds process-wide state for the signed-in user and the current class, lesson and student as
 * public static fields, alongside fixed request codes, item type numbers and connection status
 * labels. The setters only assign, and since the fields are public, other code may also read or
 * write them directly. Values persist until they are reassigned or the process ends. String fields
 * start empty, except the permission and code fields, which start null.
 */
package com.example.innovate.wisdomschool.app;

import com.example.innovate.wisdomschool.bean.Map_Bean;

import java.util.HashMap;
import java.util.Map;

public class Constant {

    /**
     * Defaults to "WAN". The only other value named in its comment is "WLAN", and setNetStyle
     * stores any string without checking it.
     */
    public static String netStyle = "WAN"; //连接状态:WAN空网，WLAN内网
    public static String deviceToken = ""; //设备token
    public static String Class_ID = ""; //班级id
    public static String Current_Class_ID = ""; //当前登录教师班级id
    public static String Lesson_ID = ""; //课程id
    public static String Current_Lesson_ID = ""; //当前登录教师课程id
    public static String Student_ID = ""; //学生id
    public static String NAME = ""; //姓名
    public static String PHOTO_PATH = ""; //学生 照片地址
    public static String ACCOUNT = "";
    public static String UserID = ""; //教职工user_id
    public static String Clazz_Name = ""; //班级名称
    public static String Clazz_Date = ""; //上课日期
    public static String Clazz_Type = ""; //问题类别  教育类型  职业类型
    public static String Clazz_Status = ""; //课堂状态
    /**
     * These code fields have no initializer, so they are null rather than empty until assigned,
     * and calling a String method on them before that throws NullPointerException.
     */
    public static String easL_Code; //教育
    public static String eas_Code; //职业
    public static String IsGraduation; //eas_code是否有值


    public static String teacherClazz_Code; //老师权限


    public static String teacher_Code; //老师权限
    public static String student_Code; //学生权限
    public static String leader_Code; //领导督导组长权限
    public static final String SCAN_1 = "wisdomschool";
    public static final String SCAN_2 = "clazzInfo";

    public static String getNetStyle() {
        return netStyle;
    }

    public static void setNetStyle(String NetStyle) {
        netStyle = NetStyle;
    }

    public static void setClass_ID(String ClassID) {
        Class_ID = ClassID;
    }

    public static void setCurrent_Class_ID(String Current_ClassID) {
        Current_Class_ID = Current_ClassID;
    }

    public static void setLesson_ID(String LessonID) {
        Lesson_ID = LessonID;
    }

    public static void setCurrent_Lesson_ID(String Current_LessonID) {
        Current_Lesson_ID = Current_LessonID;
    }

    public static void setStudent_ID(String StudentID) {
        Student_ID = StudentID;
    }

    public static void setNAME(String name) {
        NAME = name;
    }

    public static void setPHOTO_PATH(String photopath) {
        PHOTO_PATH = photopath;
    }

    public static void setACCOUNT(String account) {
        ACCOUNT = account;
    }

    public static void setUserID(String userid) {
        UserID = userid;
    }

    public static void setClazz_Name(String name) {
        Clazz_Name = name;
    }

    public static void setClazz_Date(String date) {
        Clazz_Date = date;
    }

    public static void setClazz_Type(String type) {
        Clazz_Type = type;
    }

    /**
     * Although it lacks a set prefix, this is the setter for Clazz_Status.
     */
    public static void Clazz_Status(String status) {
        Clazz_Status = status;
    }

    private static Map<String, Map_Bean> choicemap = new HashMap<>();


    public static Map<String, Map_Bean> getmap() {
        return choicemap;
    }

    /**
     * Stores the caller's map itself rather than a copy, so later changes through either reference
     * are seen through getmap. Passing null makes getmap return null.
     */
    public static void setmap(Map<String, Map_Bean> map) {
        choicemap = map;
    }


    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    /**
     * Request codes 11002 to 11004 here and 12001 to 12003 below all differ, so a result can be
     * matched to the request that caused it. REQUEST_READ_PHONE_STATE uses 1, which is distinct
     * from REQ_READ_PHONE_STATE at 12001.
     */
    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;


    public static final int REQ_READ_PHONE_STATE = 12001;
    public static final int REQ_ACCESS_FINE_LOCATION = 12002;
    public static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 12003;
    public static final int REQUEST_READ_PHONE_STATE = 1;


    /**
     * Codes 10000 through 10007 are each used once, though they are not declared in numeric order.
     */
    public static final int REGISTER_USER = 10002;
    public static final int UPLOAD_HEAD_IMG = 10000;
    public static final int UPLOAD_HEAD_IMG_PERSONAL = 10001;
    public static final int UPLOAD_PHOTO_IMG = 10003; //学生信息
    public static final int UPLOAD_PHOTO_IMG_MY = 10004; //我的
    public static final int UPLOAD_CHOSE = 10005; //课程
    public static final int UPLOAD_PHOTO_HOMEWORK = 10007; //拍作业
    public static final int ASSESS_UPDATE = 10006; //随堂评价更改成绩同步


    /**
     * These are not final, so any code can reassign them, and they must stay distinct for the two
     * item types to be told apart.
     */
    public static int TYPE_HEADER = 999;
    public static int TYPE_DATA = 998;
    // ws连接状态
    public static final String WIFI_STATE_ON_CONNECTING = "正在连接";
    public static final String WIFI_STATE_CONNECT = "已连接";
    public static final String WIFI_STATE_UNCONNECT = "未连接";

    public static boolean Debug = true;
    /**
     * A mutable copy of the same SSID text as AppPools.wifiSsid.WIFISSID, so reassigning it does
     * not affect that constant.
     */
    public static String WIFI_SSID = "SchoolNet";       //无线网名字
    public static String Assessment = "";

}
