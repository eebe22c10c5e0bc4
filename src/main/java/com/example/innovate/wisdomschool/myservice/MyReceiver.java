package com.example.innovate.wisdomschool.myservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.innovate.wisdomschool.app.ThisApp;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "TouMeng-Example";
    public static int msgNum = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast this receiver gets triggers a service start for ThisApp.
        Intent pushintent = new Intent(context,ThisApp.class);
        context.startService(pushintent);
    }
}
