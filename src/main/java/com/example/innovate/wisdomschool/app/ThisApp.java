/*
 * Application subclass that records itself as the process-wide instance on creation and routes
 * Glide image loads through an OkHttp client carrying RootUrlInterceptor.
 */
package com.example.innovate.wisdomschool.app;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.example.innovate.wisdomschool.manager.RootUrlInterceptor;

import java.io.InputStream;

import anet.channel.util.Utils;
import okhttp3.OkHttpClient;

/**
 * The Application: a process-wide singleton reached through getInstance().
 */
public class ThisApp extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null before the application is created.
     */
    private static ThisApp mInstance = null;

    public static ThisApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first in onCreate so that code reached from the rest of onCreate can already
        // use getInstance.
        mInstance = this;
        // Stores the application context in the imported Utils class.
        Utils.context = this;
        // Pictures too go through the server address setting.
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                new OkHttpClient.Builder().addInterceptor(new RootUrlInterceptor()).build()));
    }
}
