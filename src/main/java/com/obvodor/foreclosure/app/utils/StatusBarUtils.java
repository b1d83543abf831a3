package com.obvodor.foreclosure.app.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar helpers.
 */
public class StatusBarUtils {

    /**
     * Dark status bar icons on a light page when isLightMode is true.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        // A null activity is ignored without error.
        if (activity != null) {
            BarUtils.setStatusBarLightMode(activity, isLightMode);
        }
    }
}
