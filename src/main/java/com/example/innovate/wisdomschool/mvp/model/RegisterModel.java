/*
 * Sends a new-account registration. The seven form values go into a plain HashMap without any
 * access token entry, and the call goes through doNormal to the caller's AppSubscriber. The
 * returned Subscription lets the caller cancel the request.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.RegisterContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.HashMap;

import rx.Subscription;

public class RegisterModel extends BaseModelImp implements RegisterContract.Imodel {


    @Override
    public Subscription Register(String username, String password, String clazzId, String name, String tel, String papersNum, String department, AppSubscriber subscriber) {
        // Each value is put in as given, nulls included, since a HashMap accepts null values.
        HashMap<String, Object> map =new HashMap<>();
        map.put("username",username);
        map.put("password",password);
        map.put("clazzId",clazzId);
        map.put("name",name);
        map.put("tel",tel);
        map.put("papersNum",papersNum);
        map.put("department",department);
        return doNormal(createService(Api.RegisterAPI.class).registerAPI(map)).subscribe(subscriber);
    }

}
