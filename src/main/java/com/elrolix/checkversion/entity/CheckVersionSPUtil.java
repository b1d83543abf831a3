package com.elrolix.checkversion.entity;

import com.blankj.utilcode.util.SPUtils;

/**
 * The version check's own preferences; a missing key reads as "".
 */
public class CheckVersionSPUtil {
    /**
     * Every key lives in this one preferences file, apart from the app's other settings.
     */
    private static final String SP_NAME = "check_version";

    public static String getString(String key) {
        return SPUtils.getInstance(SP_NAME).getString(key, "");
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance(SP_NAME).put(key, value);
    }
}
