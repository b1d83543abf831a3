/*
 * Declares the activity-scoped graph for UnAuthActivity, built from UnAuthModule and a required
 * AppComponent, with the view supplied at build time.
 */
package com.obvodor.foreclosure.login.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.login.di.module.UnAuthModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.login.mvp.contract.UnAuthContract;
import com.obvodor.foreclosure.login.mvp.ui.activity.UnAuthActivity;

@ActivityScope
@Component(modules = UnAuthModule.class, dependencies = AppComponent.class)
public interface UnAuthComponent {

    void inject(UnAuthActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * In DaggerUnAuthComponent a null view is rejected immediately, and build() throws
         * IllegalStateException if the view was never set.
         */
        @BindsInstance
        Builder view(UnAuthContract.View view);

        Builder appComponent(AppComponent appComponent);

        UnAuthComponent build();
    }
}
