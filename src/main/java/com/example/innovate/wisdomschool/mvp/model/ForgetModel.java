/*
 * Builds plain request maps for the two password-recovery endpoints and subscribes the caller's
 * subscriber to each call, wrapped by doNormal. The SMS request carries only the phone number. The
 * reset request adds the verification code and the new password.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.ForgetContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class ForgetModel extends BaseModelImp implements ForgetContract.Imodel {

    @Override
    public Subscription retrievePassWord(String phone,String code,String resetPassword, AppSubscriber subscriber) {
        // This is a plain HashMap, not createMapWithToken, so the request carries only the three
        // fields put below.
        Map<String,Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("resetPassword",resetPassword );
        return doNormal(createService(Api.ForgetPasswordApi.class).retrievePassWord(map)).subscribe(subscriber);
    }

    @Override
    public Subscription retrievePasswordSMS(String phone, AppSubscriber subscriber) {
        Map<String,Object> map=new HashMap<>();
        map.put("phone", phone);
        return doNormal(createService(Api.ForgetPasswordApi.class).retrievePasswordSMS(map)).subscribe(subscriber);
    }
}
