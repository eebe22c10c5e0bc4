/*
 * Static shortcuts for showing a Snackbar on a host view, with a plain string or a string
 * resource, a chosen or short duration, and optionally an action button. The two action overloads
 * return the Snackbar so the caller can dismiss it, which the indefinite variant needs because it
 * does not time out on its own.
 */
package com.example.innovate.wisdomschool.helper;

import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.example.innovate.wisdomschool.R;

public final class SnackHelper {
    private SnackHelper() {
        throw new RuntimeException("this class don't allow to be instanced ");
    }

    public static void show(View hostView,int showTime,String content){
        Snackbar.make(hostView,content,showTime).show();
    }

    public static void showNetError(View hostView){
        // The message text comes from a string resource through AppHelper and is shown for the
        // short duration.
        Snackbar.make(hostView,AppHelper.strFromRes(R.string.cur_net_instability),Snackbar.LENGTH_SHORT).show();
    }


    public static void show(View hostView,String content){
        Snackbar.make(hostView,content,Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Here showTime comes before the resource id, while in the action overloads the resource id
     * comes first; mixing them up still compiles because both are ints.
     */
    public static void show(View hostView,int showTime,@StringRes final int strResId){
        Snackbar.make(hostView,strResId,showTime).show();
    }

    public static Snackbar show(View hostView,@StringRes final int strResId,
                                View.OnClickListener clickListener,
                                String actionTxt,
                                @ColorInt int actionTextColor){
        // Delegates with LENGTH_INDEFINITE, so this Snackbar stays until it is dismissed or
        // replaced.
        return show(hostView,strResId,Snackbar.LENGTH_INDEFINITE,clickListener,actionTxt,actionTextColor);
    }

    public static Snackbar show(View hostView,@StringRes final int strResId,
                                int showTime,
                                View.OnClickListener clickListener,
                                String actionTxt,
                                @ColorInt int actionTextColor){
        final Snackbar snackbar = Snackbar.make(hostView,strResId,showTime);
        snackbar.setAction(actionTxt,clickListener).setActionTextColor(actionTextColor).show();
        return snackbar;
    }
}
