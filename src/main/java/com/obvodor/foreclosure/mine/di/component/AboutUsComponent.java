/*
 * Activity-scoped Dagger component for the About Us screen. It draws app-wide bindings from
 * AppComponent and installs AboutUsModule. Its builder must receive the contract view and the
 * AppComponent before build(), and inject then fills an AboutUsActivity.
 */
package com.obvodor.foreclosure.mine.di.component;

import com.obvodor.foreclosure.mine.di.module.AboutUsModule;
import com.obvodor.foreclosure.mine.mvp.contract.AboutUsContract;
import com.obvodor.foreclosure.mine.mvp.ui.activity.AboutUsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutUsModule.class)
public interface AboutUsComponent {

    void inject(AboutUsActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The supplied view becomes injectable wherever AboutUsContract.View is required within
         * this component.
         */
        @BindsInstance
        Builder view(AboutUsContract.View view);

        Builder appComponent(AppComponent appComponent);

        AboutUsComponent build();
    }
}
