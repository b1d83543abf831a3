/*
 * Declares the activity-scoped graph for NewlyHouseActivity, drawing app-wide objects from
 * AppComponent and the model binding from NewlyHouseModule.
 */
package com.obvodor.foreclosure.newlyadd.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.newlyadd.di.module.NewlyHouseModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.newlyadd.mvp.contract.NewlyHouseContract;
import com.obvodor.foreclosure.newlyadd.mvp.ui.activity.NewlyHouseActivity;

@ActivityScope
@Component(modules = NewlyHouseModule.class, dependencies = AppComponent.class)
public interface NewlyHouseComponent {

    void inject(NewlyHouseActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The passed view object itself is what the graph supplies wherever the contract View is
         * needed.
         */
        @BindsInstance
        Builder view(NewlyHouseContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewlyHouseComponent build();
    }
}
