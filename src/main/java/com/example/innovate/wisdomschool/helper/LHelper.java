/*
 * Thin wrapper over android.util.Log that prefixes every message with a fixed marker and takes the
 * tag from a default, an explicit string, or the runtime class of a passed object. A single
 * switch, debug(), gates every call; it returns true, so all levels are always logged.
 */
package com.example.innovate.wisdomschool.helper;

import android.util.Log;

public final class LHelper {

    /**
     * Throws so that even reflection cannot make an instance; the class is used only through its
     * static methods.
     */
    private LHelper() {
        throw new RuntimeException("this class don't allow to be instanced ");
    }

    /**
     * Resolves to "LHelper"; it is static and non-final, so code in this package can reassign it.
     */
    static String DEBUG_TAG = LHelper.class.getSimpleName();

    /**
     * Changing this return value to false silences every logging method below at once.
     */
    private static boolean debug() {
        return true;
    }

    public static void d(String msg) {
        if (debug()) {
            Log.d(DEBUG_TAG, "  ===>>> " + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debug()) {
            Log.d(tag, "  ===>>> " + msg);
        }
    }

    /**
     * The tag is the simple name of the object's runtime class, which is empty for an anonymous
     * class. A String first argument selects the (String, String) overload instead, since it is
     * more specific.
     */
    public static void d(Object clazz, String msg) {
        if (debug()) {
            Log.d(clazz.getClass().getSimpleName(), "  ===>>> " + msg);
        }
    }

    public static void i(String msg) {
        if (debug()) {
            Log.i(DEBUG_TAG, "  ===>>> " + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug()) {
            Log.i(tag, "  ===>>> " + msg);
        }
    }

    public static void i(Object clazz, String msg) {
        if (debug()) {
            Log.i(clazz.getClass().getSimpleName(), "  ===>>> " + msg);
        }
    }

    public static void w(String msg) {
        if (debug()) {
            Log.w(DEBUG_TAG, "  ===>>> " + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (debug()) {
            Log.w(tag, "  ===>>> " + msg);
        }
    }

    public static void w(Object clazz, String msg) {
        if (debug()) {
            Log.w(clazz.getClass().getSimpleName(), "  ===>>> " + msg);
        }
    }

    public static void e(String msg) {
        if (debug()) {
            Log.e(DEBUG_TAG, "  ===>>> " + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug()) {
            Log.e(tag, "  ===>>> " + msg);
        }
    }

    public static void e(Object clazz, String msg) {
        if (debug()) {
            Log.e(clazz.getClass().getSimpleName(), "  ===>>> " + msg);
        }
    }


    /**
     * Returns text naming the calling thread and its id, for appending to log messages.
     */
    public static String debugThread() {
        return "当前运行线程: " + Thread.currentThread().getName() + " , " + Thread.currentThread().getId();
    }
}
