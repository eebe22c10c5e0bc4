/*
 * Gathers the app's fixed configuration as constants in nested interfaces: Wi-Fi names, debug
 * switches, server and upload addresses, HTTP status numbers, a cache directory name, paging and
 * sort parameters, and server result strings. Interface fields are implicitly public, static and
 * final. Every value except APK_LOCAL_DIR is a compile-time constant, so those values are copied
 * into callers when they are compiled.
 */
package com.example.innovate.wisdomschool.app;

import java.io.File;

/**
 * <p>
 * 类的功能：常量池
 * </p>
 */
public interface AppPools {
    //无线网
    interface wifiSsid{
        /**
         * Holds the same text as the top-level Erdsdx constant below, but the two are separate
         * constants, so editing one does not change the other.
         */
        String WIFISSID="SchoolNet";
    }

    //BuildConfig
    interface BuildConfig{
        // 是否开启日志
        boolean LOG_DEBUG = true;
        /**
         * Being final, these switches can change only by editing the source, not at run time.
         */
        boolean NET_DEBUG = true;

    }
    interface LoginUrlConfig {
        String LOG_URL = "https://portal.campus.example:9443";
    }

    /**
     * 网络请求状态码
     */
    interface HttpStatusCode {
        /**
         * Each value is the standard HTTP status number that its name paraphrases. 501 and 502 are
         * declared last, after 505, so the list is not in numeric order.
         */
        int CLIENT_CONTINUE_REQUEST = 100;
        int SERVER_SWITCHING_PROTOCOL = 101;
        int SERVER_HANDLE_SUCCESS = 200;
        int SUCCESS_AND_CREATE_SOURCE = 201;
        int SERVER_ACCEPT_NOT_HANDLE = 202;
        int SERVER_HANDLE_RETURN_ANOTHER = 203;

        int SERVER_HANDLE_NO_RETURN = 204;
        int SERVER_HANDLE_NO_RETURN_REENTER = 205;
        int SERVER_HANDLE_PART_FOR_GET = 206;
        int SERVER_MULTIPLE_CHOICES = 300;
        int SERVER_LASTING_POSITION = 301;
        int SERVER_TEMPORARILY_POSITION = 302;
        int SERVER_MULTIPLE_POSITION = 303;
        int SERVER_NO_UPDATE = 304;

        int CLIENT_USE_PROXY = 305;
        int SERVER_NEW_POSITION_CLIENT_ORIGIN = 307;
        int SERVER_NOT_UNDERSTAND = 400;
        int CLIENT_NO_PERMISSION = 401;
        int SERVER_REFUSE = 403;
        int SERVER_NOT_FOUNDS = 404;
        int NO_SUPPORT_METHOD = 405;
        int SERVER_NOT_ACCEPT = 406;
        int NEED_PROXY_PERMISSION = 407;
        int TIMER_OUT = 408;
        int REQUEST_CONFLICT = 409;
        int SOURCE_LASTING_DELETE = 410;
        int NEED_EFFECT_LENGTH = 411;
        int NOT_MEET_CONDITIONS = 412;
        int BODY_TOO_LARGE = 413;
        int URL_TOO_LONG = 414;
        int NO_SUPPORT_TYPE = 415;
        int NOT_MEET_SIZE = 416;
        int NOT_MEET_EXPECT = 417;
        int SERVER_ERROR = 500;
        int SERVER_NOT_SUPPORT = 503;
        int SERVER_GATEWAY_TIMER_OUT = 504;
        int SERVER_VERSION_NOT_SUPPORT = 505;
        int SERVER_NOT_DISCERN = 501;
        int SERVER_BAG_GATEWAY = 502;
    }
    //上传头像地址
    interface UploadPhotoUrlConfig{
        /**
         * All three upload endpoints share the scheme, host and port of LOG_URL but are written
         * out in full, so a host change must be made in each string.
         */
        String UPLOAD_HEAD_PHOTO_URL="https://portal.campus.example:9443/zuul/school/user/photoUpload.action";
        String UPLOAD_FILE_URL="https://portal.campus.example:9443/zuul/school/studentSchoolwork/sswUpload.action";
        String UPLOAD_PHOTO_URL="https://portal.campus.example:9443/zuul/school/upload/fileUpload.action";
    }
    //服务器地址
    interface UrlConfig{
        String DOWNLOAD_URL="https://portal.campus.example";
    }
    interface PhotoResourceUrlConfig{
        String PHOTO_RESOURCE_URL="https://portal.campus.example:9443/school/resources/";
    }
    interface StudentAttendanceUrlConfig{
        String ATTENDANCE_URL="http://10.1.200.233:8769";
    }
    interface CacheConfig {
        /**
         * File.separator makes this fragment start with the platform separator, so appending it to
         * a base directory path yields a subdirectory named apkLocal.
         */
        String APK_LOCAL_DIR = File.separator + "apkLocal";
    }



    int DEFAULT_PAGE_SIZE = 10;
    /**
     * Server result codes are held as strings, unlike the int values in HttpStatusCode, so they
     * are compared as text with equals.
     */
    String SERVER_DATA_FAIL = "401";
    // 服务器数据正常
    String SERVER_RESULT_OK = "200";
    // 数据处理成功
    String SERVER_MSG_SUCCESS = "success";
    // Token过期
    String SERVER_MSG_TOKEN_FAIL = "LOGIN_FAIL";
    String DATA_SORT_KEY = "sord";
    String DATA_SORT_ASC = "asc";
    String DATA_SORT_DESC = "desc";
    String innovate5G = "innovate";
    String innovateGuest = "innovate-guest";

    String EXTRA_DELIVER_KEY = "xiazai";
    String Erdsdx = "SchoolNet";
}
