/*
 * Shows toast messages through one shared Toast, so a new message replaces the text of the current
 * toast instead of stacking another.
 */
package com.example.innovate.wisdomschool.utils;

import android.content.Context;
import android.widget.Toast;

import com.example.innovate.wisdomschool.app.ThisApp;

/**
 * @description：Toast单例
 */
public class T {

    /**
     * Created on the first ss or sl call with the application context, then reused; each later
     * call only changes its text and duration.
     */
    private static Toast mToast = null;
    private static Context mContext;

    private T() {
        mContext = ThisApp.getInstance().getApplicationContext();
    }

    /**
     * 短时间显示Toast
     *
     * @param msg 显示的内容
     */
    public static void ss(String msg) {
        if (mToast == null) {
            // The application context keeps the shared toast from holding on to any activity.
            mToast = Toast.makeText(ThisApp.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 较长时间显示Toast
     *
     * @param msg 显示的内容
     */
    public static void sl(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(ThisApp.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

}
