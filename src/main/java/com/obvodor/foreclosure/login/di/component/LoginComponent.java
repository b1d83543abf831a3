/*
 * Declares the activity-scoped graph for LoginActivity, built from LoginModule and a required
 * AppComponent, with the login view supplied at build time.
 */
package com.obvodor.foreclosure.login.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.login.di.module.LoginModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.login.mvp.contract.LoginContract;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {

    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view passed here becomes the LoginContract.View that the graph injects, for example
         * into the login presenter's constructor.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
