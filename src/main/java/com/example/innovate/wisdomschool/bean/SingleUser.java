/*
 * Process-wide holder of login state: one lazily created instance carries the login flag, push and
 * Wi-Fi download settings and the token. Every state field is volatile, so a value set on one
 * thread is visible to reads on others. resetUserInfo clears the login flag and token.
 */
package com.example.innovate.wisdomschool.bean;

/**
 * 登录用户信息
 */

public final class SingleUser {

    private static volatile SingleUser mSingleUser = null;

    private SingleUser() {
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock make
     * concurrent first calls share one instance.
     */
    public static SingleUser newInstance() {
        if (mSingleUser == null) {
            synchronized (SingleUser.class) {
                if (mSingleUser == null) {
                    mSingleUser = new SingleUser();
                }
            }
        }
        return mSingleUser;
    }

    /*用户退出时，重置用户信息*/
    public void resetUserInfo() {
        // Push and auto-download settings are left as they were.
        mLogged = false;
        mUserToken = null;
    }

    //用户是否登录
    private volatile boolean mLogged;
    //用户是否接收推送
    private volatile boolean mReceivePush;
    //wifi下是否自动下载
    private volatile boolean mAutoDownloadWhenWifi;
    //用户token
    private volatile String mUserToken;

    public boolean isLogged() {
        return mLogged;
    }

    public void setLogged(boolean logged) {
        mLogged = logged;
    }

    public boolean isReceivePush() {
        return mReceivePush;
    }

    public void setReceivePush(boolean receivePush) {
        mReceivePush = receivePush;
    }

    public boolean isAutoDownloadWhenWifi() {
        return mAutoDownloadWhenWifi;
    }

    public void setAutoDownloadWhenWifi(boolean autoDownloadWhenWifi) {
        mAutoDownloadWhenWifi = autoDownloadWhenWifi;
    }

    public String getUserToken() {
        return mUserToken;
    }

    public void setUserToken(String userToken) {
        mUserToken = userToken;
    }

    @Override
    public String toString() {
        return "登录名：" +
                "  token: " + mUserToken +
                "  是否登录：" + isLogged() +
                "  是否接受推送：" + mReceivePush +
                "  是否自动下载更新: " + mAutoDownloadWhenWifi;
    }
}
