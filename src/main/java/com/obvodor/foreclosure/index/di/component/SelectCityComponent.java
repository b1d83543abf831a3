/*
 * Dagger component that fills the @Inject members of SelectCityActivity within activity scope,
 * taking shared objects from AppComponent and the SelectCityContract.Model binding from
 * SelectCityModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.SelectCityModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.index.mvp.contract.SelectCityContract;
import com.obvodor.foreclosure.index.mvp.ui.activity.SelectCityActivity;

@ActivityScope
@Component(modules = SelectCityModule.class, dependencies = AppComponent.class)
public interface SelectCityComponent {

    void inject(SelectCityActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The instance given here is what SelectCityContract.View resolves to inside this
         * component; build() fails if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(SelectCityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelectCityComponent build();
    }
}
