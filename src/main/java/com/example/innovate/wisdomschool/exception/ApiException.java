/*
 * Checked exception that carries an integer error category next to the usual message or cause, so
 * handlers can branch on getErrorType instead of parsing text. The eight category constants run
 * from 0 to 7 and are grouped by the CheckErrorType annotation.
 */
package com.example.innovate.wisdomschool.exception;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApiException extends Exception{

    /**
     * Neither message nor cause is set here, so getMessage returns null.
     */
    public ApiException(@CheckErrorType int errorType) {
        mErrorType = errorType;
    }

    public ApiException(@CheckErrorType int errorType, String detailMessage) {
        super(detailMessage);
        mErrorType = errorType;
    }

    public ApiException(@CheckErrorType int errorType, Throwable throwable) {
        super(throwable);
        mErrorType = errorType;
    }

    /*未知错误*/
    public final static int UNKNOWN_ERROR = 0;
    /*校验失败*/
    public final static int TAKEN_CHECK_FAILED = 1;
    /*服务器无数据返回*/
    public final static int SERVER_NO_DATA = 2;
    /*连接超时*/
    public final static int TIMER_OUT = 3;
    /*服务器异常网络请求异常*/
    public final static int NET_EXCEPTION = 4;
    /*服务器错误*/
    public final static int SERVER_ERROR = 5;
    /*数据格式错误*/
    public final static int DATA_WRONG = 6;
    /*本地处理出现错误*/
    public final static int ERROR_HANDLING = 7;

    /**
     * Source-retention IntDef: lint flags values outside these constants at compile time, but
     * nothing checks them at runtime, so any int can still be stored.
     */
    @IntDef({UNKNOWN_ERROR,TAKEN_CHECK_FAILED,TIMER_OUT,NET_EXCEPTION,
            SERVER_ERROR,SERVER_NO_DATA,DATA_WRONG,ERROR_HANDLING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckErrorType{}

    @CheckErrorType private int mErrorType;

    public int getErrorType() {
        return mErrorType;
    }

}
