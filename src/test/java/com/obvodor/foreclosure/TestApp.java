package com.obvodor.foreclosure;

import com.jess.arms.utils.ArmsUtils;
import com.obvodor.foreclosure.app.base.USBaseApplication;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

import okhttp3.Dispatcher;

/**
 * The app's Application under Robolectric, which makes a new Application for each test in one
 * process: ARouter, a per-process singleton, is started afresh with each one, and utilcode's cached
 * preferences files are dropped so each test reads its own (robolectric.properties names this class).
 * A test's requests still in flight are let finish before it ends, so their answers don't reach the
 * next test's start.
 */
public class TestApp extends USBaseApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        try {
            // ARouter and _ARouter each keep a static hasInit flag. Clearing both lets
            // super.onCreate initialise ARouter again for this test's Application.
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                java.lang.reflect.Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            // SPUtils caches its instances in a static map. Clearing it makes each test open its
            // own preferences files.
            java.lang.reflect.Field spCache = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spCache.setAccessible(true);
            ((java.util.Map<?, ?>) spCache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // This runs after the resets, so the app's own startup sees them cleared.
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {

    }

    @Override
    public void prepareTest(Object test) {

    }

    @Override
    public void afterTest(Method method) {
        Dispatcher requests = ArmsUtils.obtainAppComponentFromContext(this).okHttpClient().dispatcher();
        // Waits at most 3 seconds for running calls, then ends the test anyway.
        long end = System.currentTimeMillis() + 3000;
        while (requests.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt stops the wait without failing the test.
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
