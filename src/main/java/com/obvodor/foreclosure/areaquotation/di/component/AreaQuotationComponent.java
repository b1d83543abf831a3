/*
 * Dagger component for the area quotation screen: it takes the view instance and the app-wide
 * component, binds the model through AreaQuotationModule, and injects the activity.
 */
package com.obvodor.foreclosure.areaquotation.di.component;

import com.obvodor.foreclosure.areaquotation.di.module.AreaQuotationModule;
import com.obvodor.foreclosure.areaquotation.mvp.contract.AreaQuotationContract;
import com.obvodor.foreclosure.areaquotation.mvp.ui.activity.AreaQuotationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <p>Description  : AreaQuotationComponent.<p>
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AreaQuotationModule.class)
public interface AreaQuotationComponent {
    /**
     * Fills the activity's injected fields from this component's bindings.
     */
    void inject(AreaQuotationActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view so that anything in this scope asking for
         * AreaQuotationContract.View receives it.
         */
        @BindsInstance
        Builder view(AreaQuotationContract.View view);

        /**
         * Required parent component that supplies the shared app-level objects.
         */
        Builder appComponent(AppComponent appComponent);

        AreaQuotationComponent build();
    }
}
