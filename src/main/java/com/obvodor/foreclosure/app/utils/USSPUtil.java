/*
 * Reads and writes key-value pairs in the preferences file named by SP_NAME, which is separate
 * from the default one, fetching the SPUtils instance for that name on each call.
 */
package com.obvodor.foreclosure.app.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's own preferences file, apart from the default one that utils and SDKs share.
 */
public class USSPUtil {
    private static final String SP_NAME = "foreclosure";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static void putString(String key, String value) {
        sp().put(key, value);
    }

    public static String getString(String key) {
        return sp().getString(key);
    }

    public static void putLong(String key, long value) {
        sp().put(key, value);
    }

    public static long getLong(String key) {
        // A missing key reads as 0.
        return sp().getLong(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        sp().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    /**
     * isCommit true writes synchronously with commit; false schedules the write with apply.
     */
    public static void putInt(String key, int value, boolean isCommit) {
        sp().put(key, value, isCommit);
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static void remove(String key) {
        sp().remove(key);
    }

    public static void clear() {
        // Empties only this named file; other preferences files stay.
        sp().clear();
    }
}
