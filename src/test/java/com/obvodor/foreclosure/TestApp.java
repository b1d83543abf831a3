package com.obvodor.foreclosure;

import com.obvodor.foreclosure.app.base.USBaseApplication;

/**
 * The app's Application under Robolectric, which makes a new Application for each test in one
 * process: ARouter, a per-process singleton, is started afresh with each one, and utilcode's cached
 * preferences files are dropped so each test reads its own (robolectric.properties names this class).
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
            java.lang.reflect.Field spCache = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spCache.setAccessible(true);
            ((java.util.Map<?, ?>) spCache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
