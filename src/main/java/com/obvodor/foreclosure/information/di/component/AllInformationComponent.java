/*
 * Dagger component for the all-information activity. Its builder takes the app-wide AppComponent
 * and the screen's view, and adds the model binding from AllInformationModule. inject then sets
 * the activity's @Inject fields from that graph.
 */
package com.obvodor.foreclosure.information.di.component;

import com.obvodor.foreclosure.information.di.module.AllInformationModule;
import com.obvodor.foreclosure.information.mvp.contract.AllInformationContract;
import com.obvodor.foreclosure.information.mvp.ui.activity.AllInformationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AllInformationModule.class)
public interface AllInformationComponent {

  void inject(AllInformationActivity mAllInformationActivity);

  @Component.Builder
  interface Builder {

    /**
     * Bound as an instance, so the caller passes the view itself to the builder before build().
     */
    @BindsInstance
    Builder view(AllInformationContract.View view);

    Builder appComponent(AppComponent appComponent);

    AllInformationComponent build();

  }
}
