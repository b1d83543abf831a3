/*
 * Dagger component for the information detail activity. Its builder takes AppComponent and the
 * detail view, InformationDetailModule supplies the model binding, and inject writes the resulting
 * objects into the activity's @Inject fields.
 */
package com.obvodor.foreclosure.information.di.component;

import com.obvodor.foreclosure.information.di.module.InformationDetailModule;
import com.obvodor.foreclosure.information.mvp.contract.InformationDetailContract;
import com.obvodor.foreclosure.information.mvp.ui.activity.InformationDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InformationDetailModule.class)
public interface InformationDetailComponent {

  void inject(InformationDetailActivity mInformationDetailActivity);

  @Component.Builder
  interface Builder {

    /**
     * Supplying the view here makes it available to anything in this graph that needs
     * InformationDetailContract.View.
     */
    @BindsInstance
    Builder view(InformationDetailContract.View view);

    Builder appComponent(AppComponent appComponent);

    InformationDetailComponent build();

  }
}
