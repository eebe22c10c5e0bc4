package com.example.innovate.wisdomschool.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar (状态栏) look of an activity.
 */
public class ZTLUtils {

    private final Activity activity;

    public ZTLUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the status bar translucent (Android 4.4 and later), so the activity's own top colour
     * shows through it.
     */
    public void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
