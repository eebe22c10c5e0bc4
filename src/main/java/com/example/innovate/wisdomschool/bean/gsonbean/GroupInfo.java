package com.example.innovate.wisdomschool.bean.gsonbean;

import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;

/**
 * Reply of the OAuth token endpoint (LoginAPI POST token): {access_token, token_type, expires_in}.
 * expires_in is read as a field by LoginModel.
 */
public class GroupInfo extends BaseResponseBean {

    private String access_token;
    private String token_type;
    public int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
