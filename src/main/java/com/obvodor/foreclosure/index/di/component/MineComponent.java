/*
 * Dagger component that fills the @Inject members of a MineFragment within fragment scope, taking
 * shared objects from AppComponent and the MineContract.Model binding from MineModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.MineModule;
import com.jess.arms.di.scope.FragmentScope;
import com.obvodor.foreclosure.index.mvp.contract.MineContract;
import com.obvodor.foreclosure.index.mvp.ui.fragment.MineFragment;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {

    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the instance injected for MineContract.View; build() fails unless both this and
         * appComponent have been called on the builder.
         */
        @BindsInstance
        Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
