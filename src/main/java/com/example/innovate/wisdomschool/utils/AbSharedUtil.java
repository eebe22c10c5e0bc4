/*
 * Reads and writes string settings by key in one private preferences file.
 */
package com.example.innovate.wisdomschool.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file; a value never stored reads as "".
 */
public class AbSharedUtil {

    private static final String SHARED_PATH = "wisdom_school";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to getString at
        // once.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
