package com.obvodor.foreclosure.app.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.net.URL;

import timber.log.Timber;

/**
 * App start-up work that needs no privacy consent: utils, logging and the router.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String GROUP_PREFIX = "ARouter$$Group$$";

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        Utils.init(application);
        // Guard keeps a second DebugTree out if onCreate runs again, which would double each log
        // line.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Groups must be registered before ARouter.init so routes exist when it starts.
        registerRoutes();
        ARouter.init(application);
    }

    /**
     * ARouter finds its generated route classes by scanning the APK's dex files, which a JVM host
     * has not; as its register plugin would, find the route groups in the class path and hand
     * them to it before it starts.
     */
    private void registerRoutes() {
        URL routes = getClass().getClassLoader().getResource(ROUTES_PACKAGE.replace('.', '/'));
        // Inside a jar or APK the resource is not a file URL, so nothing is added here.
        if (routes == null || !"file".equals(routes.getProtocol())) {
            return;
        }
        // list() returns null when the path is not a directory or cannot be read.
        String[] files = new File(routes.getPath()).list();
        for (String file : files == null ? new String[0] : files) {
            if (!file.startsWith(GROUP_PREFIX) || !file.endsWith(".class")) {
                continue;
            }
            // For example "ARouter$$Group$$user.class" gives name "ARouter$$Group$$user" and group
            // "user".
            String name = file.substring(0, file.length() - ".class".length());
            try {
                Class<?> group = Class.forName(ROUTES_PACKAGE + "." + name);
                if (IRouteGroup.class.isAssignableFrom(group)) {
                    // newInstance needs a public no-argument constructor.
                    LogisticsCenter.addRouteGroupDynamic(name.substring(GROUP_PREFIX.length()), (IRouteGroup) group.newInstance());
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                // A failing group is logged and skipped; the remaining ones still register.
                Timber.e(e, "route group %s", file);
            }
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
