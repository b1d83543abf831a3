/*
 * Dagger component that fills the @Inject members of a HouseTypeFragment within fragment scope,
 * taking shared objects from AppComponent and the HouseTypeContract.Model binding from
 * HouseTypeModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.HouseTypeModule;
import com.jess.arms.di.scope.FragmentScope;
import com.obvodor.foreclosure.index.mvp.contract.HouseTypeContract;
import com.obvodor.foreclosure.index.mvp.ui.fragment.HouseTypeFragment;

@FragmentScope
@Component(modules = HouseTypeModule.class, dependencies = AppComponent.class)
public interface HouseTypeComponent {

    void inject(HouseTypeFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the instance injected wherever HouseTypeContract.View is needed; Dagger's
         * build() rejects a builder on which this or appComponent was not called.
         */
        @BindsInstance
        Builder view(HouseTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HouseTypeComponent build();
    }
}
