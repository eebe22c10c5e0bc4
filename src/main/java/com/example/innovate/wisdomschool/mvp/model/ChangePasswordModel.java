/*
 * Sends a password change. It starts from the token map, adds the password, the new password and
 * the stored user id, and subscribes the caller's subscriber to the API call.
 */
package com.example.innovate.wisdomschool.mvp.model;

import com.example.innovate.wisdomschool.app.Constant;
import com.example.innovate.wisdomschool.mvp.BaseModelImp;
import com.example.innovate.wisdomschool.mvp.contract.ChangePasswordContract;
import com.example.innovate.wisdomschool.net.Api;
import com.example.innovate.wisdomschool.rx.AppSubscriber;

import java.util.Map;

import rx.Subscription;

public class ChangePasswordModel extends BaseModelImp implements ChangePasswordContract.Imodel {
    @Override
    public Subscription changePassword(String password, String newPassword, AppSubscriber subscriber) {
        Map<String,Object>map=createMapWithToken("access_token");
        map.put("password",password);
        // The new password is sent under the key resetPassword, not newPassword.
        map.put("resetPassword",newPassword);
        // The user id is not a parameter; it is read from the static Constant.UserID at call time,
        // so whatever that field holds then is what gets sent.
        map.put("userId",Constant.UserID);
        // No ConvertImp is given here; the Subscription that subscribe returns lets the caller
        // unsubscribe.
        return doNormal(createService(Api.ChangePasswordAPI.class).changePassword(map))
                .subscribe(subscriber);
    }
}
