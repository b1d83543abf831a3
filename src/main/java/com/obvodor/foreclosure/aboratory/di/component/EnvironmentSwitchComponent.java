/*
 * Declares the Dagger graph of the environment switch screen. It depends on AppComponent for
 * app-wide objects and takes the screen's view through the builder. EnvironmentSwitchModule
 * supplies the model binding, and @ActivityScope marks what the graph scopes. inject sets the
 * activity's presenter.
 */
package com.obvodor.foreclosure.aboratory.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.aboratory.di.module.EnvironmentSwitchModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.aboratory.mvp.contract.EnvironmentSwitchContract;
import com.obvodor.foreclosure.aboratory.mvp.ui.activity.EnvironmentSwitchActivity;

@ActivityScope
@Component(modules = EnvironmentSwitchModule.class, dependencies = AppComponent.class)
public interface EnvironmentSwitchComponent {

    void inject(EnvironmentSwitchActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(EnvironmentSwitchContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnvironmentSwitchComponent build();
    }
}
