/*
 * Fragment-scoped Dagger component that injects MyFollowFragment from MyFollowModule's bindings
 * plus what AppComponent exposes. The builder needs the view and the AppComponent before build().
 */
package com.obvodor.foreclosure.follow.di.component;

import com.obvodor.foreclosure.follow.di.module.MyFollowModule;
import com.obvodor.foreclosure.follow.mvp.contract.MyFollowContract;
import com.obvodor.foreclosure.follow.mvp.ui.fragment.MyFollowFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyFollowModule.class,dependencies = AppComponent.class)
public interface MyFollowComponent {

    void inject(MyFollowFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Makes the given view injectable as MyFollowContract.View inside this component.
         */
        @BindsInstance
        Builder view(MyFollowContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyFollowComponent build();
    }
}
