// Stand-in for MVPArms (com.jess.arms, not served by any registry): implemented by the Application
// so ArmsUtils.obtainAppComponentFromContext can reach the AppComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
