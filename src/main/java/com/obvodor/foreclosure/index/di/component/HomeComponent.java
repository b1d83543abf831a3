/*
 * Dagger component that fills the @Inject members of a HomeFragment within fragment scope, taking
 * shared objects from AppComponent and the model binding from HomeModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.HomeModule;
import com.jess.arms.di.scope.FragmentScope;
import com.obvodor.foreclosure.index.mvp.contract.HomeContract;
import com.obvodor.foreclosure.index.mvp.ui.fragment.HomeFragment;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {

    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The passed view is what HomeContract.View resolves to, so HomePresenter receives this
         * instance; both this and appComponent must be set before build().
         */
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
