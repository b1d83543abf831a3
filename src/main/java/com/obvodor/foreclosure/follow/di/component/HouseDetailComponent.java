/*
 * Activity-scoped Dagger component that injects HouseDetailActivity from the bindings in
 * HouseDetailModule and whatever AppComponent exposes. Its builder must receive both the view and
 * the AppComponent before build() is called.
 */
package com.obvodor.foreclosure.follow.di.component;

import com.obvodor.foreclosure.follow.di.module.HouseDetailModule;
import com.obvodor.foreclosure.follow.mvp.contract.HouseDetailContract;
import com.obvodor.foreclosure.follow.mvp.ui.activity.HouseDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HouseDetailModule.class,dependencies = AppComponent.class)
public interface HouseDetailComponent {

    void inject(HouseDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The instance passed here becomes injectable as HouseDetailContract.View, for example
         * into the model or presenter of this component.
         */
        @BindsInstance
        Builder view(HouseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        HouseDetailComponent build();
    }
}
