/*
 * Carries a response's result code and message text; only getters exist, so subclasses or
 * field-level parsing set the protected fields.
 */
package com.example.innovate.wisdomschool.bean.base;

public class BaseResponseBean {

    protected String resultcode;

    protected String messages;

    public String getResultcode() {
        return resultcode;
    }

    public String getMessages() {
        return messages;
    }
}
