/*
 * Dagger component that fills the @Inject members of ScanActivity within activity scope, taking
 * shared objects from AppComponent and the ScansContract.Model binding from ScansModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.ScansModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.index.mvp.contract.ScansContract;
import com.obvodor.foreclosure.index.mvp.ui.activity.ScanActivity;

@ActivityScope
@Component(modules = ScansModule.class, dependencies = AppComponent.class)
public interface ScansComponent {

    void inject(ScanActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The passed view is served for ScansContract.View; Dagger's build() fails if it or the
         * AppComponent was not supplied beforehand.
         */
        @BindsInstance
        Builder view(ScansContract.View view);

        Builder appComponent(AppComponent appComponent);

        ScansComponent build();
    }
}
