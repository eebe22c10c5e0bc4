/*
 * Carries the three values of a token response as plain mutable properties with no checks; a value
 * that is never set stays null, or 0 for expires_in.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * The OAuth token the login screen keeps after a successful password login.
 */
public class LoginBean {

    private String access_token;
    private String token_type;
    /**
     * Lifetime is a primitive int, so a response without it reads as 0 rather than null.
     */
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
