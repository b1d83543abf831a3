// Stand-in for MVPArms (com.jess.arms, not served by any registry): helpers the app calls.
package com.jess.arms.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** The AppComponent of the Application behind the context (the Application must implement App). */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException(app.getClass().getName() + " does not implement "
                    + App.class.getName() + " (extend com.jess.arms.base.BaseApplication)");
        }
        return ((App) app).getAppComponent();
    }

    /** Sets the layout manager, a fixed size and the default item animator. */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
