/*
 * Dagger component that fills the @Inject members of a FollowFragment within fragment scope,
 * drawing shared objects from AppComponent and the model binding from FollowModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.FollowModule;
import com.jess.arms.di.scope.FragmentScope;
import com.obvodor.foreclosure.index.mvp.contract.FollowContract;
import com.obvodor.foreclosure.index.mvp.ui.fragment.FollowFragment;

@FragmentScope
@Component(modules = FollowModule.class, dependencies = AppComponent.class)
public interface FollowComponent {

    void inject(FollowFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The view given here becomes the instance served for FollowContract.View, for example to
         * a presenter constructor; Dagger's build() fails if it is left unset.
         */
        @BindsInstance
        Builder view(FollowContract.View view);

        Builder appComponent(AppComponent appComponent);

        FollowComponent build();
    }
}
