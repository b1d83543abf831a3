package com.obvodor.foreclosure;

import com.obvodor.foreclosure.app.base.USBaseApplication;

/**
 * The app's Application under Robolectric, which makes a new Application for each test in one
 * process: ARouter, a per-process singleton, is started afresh with each one (robolectric.properties
 * names this class).
 */
public class TestApp extends USBaseApplication {

    @Override
    public void onCreate() {
        try {
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                java.lang.reflect.Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
