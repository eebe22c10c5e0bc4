package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Plain outcome of a write (and of android/getVersion): success flag and the message to show;
 * android/getVersion answers the version as message and its package's path as data.
 */
public class PublicInfo extends BaseResponseBean {

    private boolean success;
    private String message;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
