package com.example.innovate.wisdomschool.app;

import android.app.Application;

import anet.channel.util.Utils;

/**
 * The Application: a process-wide singleton reached through getInstance().
 */
public class ThisApp extends Application {

    private static ThisApp mInstance = null;

    public static ThisApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Utils.context = this;
    }
}
