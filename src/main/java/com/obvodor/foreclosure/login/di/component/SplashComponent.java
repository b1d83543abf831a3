/*
 * Declares the activity-scoped graph for SplashActivity, built from SplashModule and a required
 * AppComponent, with the splash view supplied at build time.
 */
package com.obvodor.foreclosure.login.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.login.di.module.SplashModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.login.mvp.contract.SplashContract;
import com.obvodor.foreclosure.login.mvp.ui.activity.SplashActivity;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {

    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view passed here becomes the SplashContract.View that the graph injects wherever
         * that type is needed.
         */
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
