package com.obvodor.foreclosure.app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location.
 */
public class LocationUtil {

    /**
     * Starts a single location request that reports to the listener; the caller stops and
     * destroys the returned client.
     */
    public static AMapLocationClient getCurrentLocation(Context context, AMapLocationListener listener) {
        // The application context keeps a long-lived client from holding on to an activity.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Reports a single fix, then stops locating.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }
}
