/*
 * Converts between px, dp and sp using the application's display metrics, and reports screen size
 * and density. Two conversion styles coexist: the float overloads add 0.5 and truncate to round,
 * while the int overloads use TypedValue.applyDimension and truncate directly.
 */
package com.example.innovate.wisdomschool.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.example.innovate.wisdomschool.app.ThisApp;

public final class ScreenHelper {
    private ScreenHelper() {
        throw new RuntimeException("this class don't allow to instated ! ");
    }

    public static int[] screenWH(){
        final DisplayMetrics outMetrics =
              ThisApp.getInstance().getResources().getDisplayMetrics();
        // Element 0 is the width and element 1 the height, both in pixels.
        return new int[]{outMetrics.widthPixels,outMetrics.heightPixels};
    }

    //px <->> dp
    public static int px2Dp(float pxValue) {
        final float scale =
              ThisApp.getInstance().getResources().getDisplayMetrics().density;  //获取当前手机的像素密度（1个dp对应几个px）
        // For example, 100 px at density 3.0 gives 33.33 + 0.5 = 33.83, cast to 33.
        return (int) (pxValue / scale + 0.5f); //四舍五入取整
    }

    public static int dp2Px(float dpValue) { //根据手机的分辨率px值(类似于1920*1080)从dp单位 转成对应的px单位
        final float scale =
              ThisApp.getInstance().getResources().getDisplayMetrics().density;  //获取当前手机的像素密度（1个dp对应几个px）
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f); //四舍五入取整
    }

    /**
     * An int argument picks this overload, which truncates: 10 dp at density 2.75 gives 27, one
     * less than the float version.
     */
    public static int dp2Px(int dp) {
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
              ThisApp.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * Despite the parameter name, the input is in sp and is scaled by the font scale setting.
     */
    public static int sp2Px(int dp) {
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp,
              ThisApp.getInstance().getResources().getDisplayMetrics());
    }

    //sp <->> dp
    public static int sp2Dp(float spValue) {
        final float fontScale =
              ThisApp.getInstance().getResources().getDisplayMetrics().scaledDensity; //缩放密度
        // For example, with scaledDensity 3.3 and density 3.0, 10 sp gives 33 / 3 + 0.5 = 11.5,
        // cast to 11.
        return (int) (spValue * fontScale / ThisApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);//四舍五入取整
    }

    public static int dp2Sp(float dpValue) {
        final float fontScale =
              ThisApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (dpValue * ThisApp.getInstance().getResources().getDisplayMetrics().density / fontScale + 0.5f);
    }

    public static int screenDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
