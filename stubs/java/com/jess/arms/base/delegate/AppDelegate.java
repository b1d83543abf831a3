// Stand-in for MVPArms (com.jess.arms, not served by any registry): does BaseApplication's work.
// Reads every application <meta-data android:name="<ConfigModule class>" android:value="ConfigModule"/>
// from the manifest, instantiates those classes, collects their AppLifecycles, activity and fragment
// lifecycle callbacks; onCreate builds the GlobalConfigModule (applyOptions) and the AppComponent,
// registers the activity callbacks (AppManager tracking + fragment callbacks + injected ones) and
// forwards attachBaseContext/onCreate/onTerminate to the injected AppLifecycles. A new Application
// starts with an empty EventBus and AppManager (one process = one Application).
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements App, AppLifecycles {
    public static final String MODULE_VALUE = "ConfigModule";

    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;

    public AppDelegate(@NonNull Context context) {
        mModules = parseConfigModules(context);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    /** Instantiates every class named by an application meta-data entry whose value is "ConfigModule". */
    public static List<ConfigModule> parseConfigModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (MODULE_VALUE.equals(String.valueOf(appInfo.metaData.get(key)))) {
                        Object module = Class.forName(key).getDeclaredConstructor().newInstance();
                        if (!(module instanceof ConfigModule)) {
                            throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
                        }
                        modules.add((ConfigModule) module);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation", e);
        }
        return modules;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // A new Application is a new process: nothing is registered and no activity is alive yet
        // (matters when several Applications run in one JVM, as in Robolectric tests).
        EventBus.getDefault().clear();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(application)
                .globalConfigModule(builder.build())
                .build();
        AppManager appManager = mAppComponent.appManager();
        mActivityLifecycle = new ActivityLifecycle(appManager, mFragmentLifecycles);
        // This stub registers only activity lifecycle callbacks. MVPArms also registers
        // ComponentCallbacks2 on the application at this point, so there memory-trim and
        // configuration events reach the framework, and here nothing receives them.
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mActivityLifecycle = null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is not ready: Application#onCreate has not run "
                    + "(does the Application extend BaseApplication and call super.onCreate()?)");
        }
        return mAppComponent;
    }
}
