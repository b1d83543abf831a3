package com.obvodor.foreclosure.app.base;

import com.jess.arms.base.BaseApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. Third-party services start only after the privacy consent, from
 * initThird().
 */
public class USBaseApplication extends BaseApplication {
    private static USBaseApplication instance;

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run from BaseApplication.onCreate can already call
        // getInstance; null before that.
        instance = this;
        super.onCreate();
    }

    public static USBaseApplication getInstance() {
        return instance;
    }

    public void initThird() {
        // Call only after the privacy consent.
        JPushInterface.init(this);
    }
}
