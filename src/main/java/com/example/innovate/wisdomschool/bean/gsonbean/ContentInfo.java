package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Plain outcome of a request: success flag, message to show and a string data value (e.g. "1" after a
 * sign-out that asks for the lesson evaluation, the login name after a password reset).
 */
public class ContentInfo extends BaseResponseBean {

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
