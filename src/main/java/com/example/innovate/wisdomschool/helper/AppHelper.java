/*
 * Static shortcuts for reading colors, strings and the status bar height from resources, either
 * through the application instance or a given Context.
 */
package com.example.innovate.wisdomschool.helper;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.example.innovate.wisdomschool.app.ThisApp;

public final class AppHelper {
    /**
     * 根据资源ID获得int颜色值
     * @param colorId
     * @return
     */
    public static int colorFromRes(@ColorRes int colorId){
        // Uses the single-argument getColor, which resolves against the application resources
        // without an activity theme.
        return ThisApp.getInstance().getResources().getColor(colorId);
    }

    public static int colorFromRes(Context context,@ColorRes int colorId){
        return context.getResources().getColor(colorId);
    }

    //状态栏高度
    public static int getSysStatusBarHeight(Context context){
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; if the system lacks it, getIdentifier returns 0
        // and getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height","dimen","android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * 根据字符串的资源ID获得 对应的字符串
     * @param strId
     * @return
     */
    public static String strFromRes(@StringRes int strId){
        return ThisApp.getInstance().getResources().getString(strId);
    }
}
