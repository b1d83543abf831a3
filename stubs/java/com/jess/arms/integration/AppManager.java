// Stand-in for MVPArms (com.jess.arms, not served by any registry): keeps the list of live
// activities (fed by ActivityLifecycle) and the one currently resumed.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** Binds the manager to the running Application; a new Application (new process) starts with no activities. */
    public synchronized AppManager init(Application application) {
        if (mApplication != application) {
            mActivityList.clear();
            mCurrentActivity = null;
            mApplication = application;
        }
        return this;
    }

    @Nullable
    public Application getApplication() {
        return mApplication;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /** The activity that was resumed last and is not destroyed yet, or null. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The activity created last that is still alive, or null. */
    @Nullable
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivityList);
    }

    public synchronized boolean activityClassIsLive(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every live activity. */
    public void killAll() {
        for (Activity activity : getActivityList()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
