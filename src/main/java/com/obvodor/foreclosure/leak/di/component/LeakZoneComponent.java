/*
 * Dagger component that injects LeakZoneActivity. It is activity-scoped and takes shared bindings
 * from AppComponent.
 */
package com.obvodor.foreclosure.leak.di.component;

import com.obvodor.foreclosure.leak.di.module.LeakZoneModule;
import com.obvodor.foreclosure.leak.mvp.contract.LeakZoneContract;
import com.obvodor.foreclosure.leak.mvp.ui.activity.LeakZoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LeakZoneModule.class)
public interface LeakZoneComponent {
    void inject(LeakZoneActivity activity);
    /**
     * Both view and appComponent must be supplied before build(), or Dagger's build throws. view
     * binds the activity as the LeakZoneContract.View.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LeakZoneContract.View view);
        Builder appComponent(AppComponent appComponent);
        LeakZoneComponent build();
    }
}
