/*
 * Activity-scoped injector for ChangeBindActivity, built on AppComponent plus ChangeBindModule.
 * Its builder needs the view and the app component before build().
 */
package com.obvodor.foreclosure.login.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.login.di.module.ChangeBindModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.login.mvp.contract.ChangeBindContract;
import com.obvodor.foreclosure.login.mvp.ui.activity.ChangeBindActivity;

@ActivityScope
@Component(modules = ChangeBindModule.class, dependencies = AppComponent.class)
public interface ChangeBindComponent {

    void inject(ChangeBindActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view instance itself, so anything asking for the contract view receives
         * this exact object.
         */
        @BindsInstance
        Builder view(ChangeBindContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangeBindComponent build();
    }
}
