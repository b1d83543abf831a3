// Stand-in for MVPArms (com.jess.arms, not served by any registry): the Application base class; it
// forwards its lifecycle to AppDelegate, which reads the manifest's ConfigModules and builds the
// AppComponent (see AppDelegate). Subclasses must call super in attachBaseContext/onCreate/onTerminate.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

public class BaseApplication extends Application implements App {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(this);
        }
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppDelegate == null) {
            throw new IllegalStateException("BaseApplication has not been attached yet");
        }
        return mAppDelegate.getAppComponent();
    }
}
