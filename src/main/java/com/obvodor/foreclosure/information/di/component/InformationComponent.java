/*
 * Dagger component for the information list fragment, under fragment scope. It combines
 * AppComponent, the view passed to its builder and the model binding from InformationModule.
 * inject fills the fragment's @Inject fields.
 */
package com.obvodor.foreclosure.information.di.component;

import com.obvodor.foreclosure.information.di.module.InformationModule;
import com.obvodor.foreclosure.information.mvp.contract.InformationContract;
import com.obvodor.foreclosure.information.mvp.ui.fragment.InformationFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = InformationModule.class)
public interface InformationComponent {

  void inject(InformationFragment mInformationFragment);

  @Component.Builder
  interface Builder {

    /**
     * The view object is placed in the graph directly, so it must be supplied before build() is
     * called.
     */
    @BindsInstance
    Builder view(InformationContract.View view);

    Builder appComponent(AppComponent appComponent);

    InformationComponent build();

  }
}
