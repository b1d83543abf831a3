/*
 * Registered callbacks that act only in onActivityStarted and leave every other event empty. Each
 * time an activity starts, they look up the title view and the back button by id in that activity.
 * Screens that lack either view are skipped for that part.
 */
package com.obvodor.foreclosure.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvodor.foreclosure.R;

/**
 * Wires the common title bar: the screen's title into toolbar_title and ivLeft as back.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        TextView title = activity.findViewById(R.id.toolbar_title);
        // This runs on every start, so a title changed with setTitle appears the next time the
        // screen starts. A null title leaves the view's text unchanged.
        if (title != null && activity.getTitle() != null) {
            title.setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.ivLeft);
        if (back != null) {
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
