/*
 * Dagger component that fills the @Inject members of MainActivity within activity scope, taking
 * shared objects from AppComponent and the MainContract.Model binding from MainModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.MainModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.index.mvp.contract.MainContract;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The passed view is served for MainContract.View; it and the AppComponent must both be
         * supplied before build() or Dagger refuses to build.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
