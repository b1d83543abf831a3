/*
 * Dagger component that fills the @Inject members of SearchHouseActivity within activity scope,
 * taking shared objects from AppComponent and the SearchHouseContract.Model binding from
 * SearchHouseModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.SearchHouseModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.index.mvp.contract.SearchHouseContract;
import com.obvodor.foreclosure.index.mvp.ui.activity.SearchHouseActivity;

@ActivityScope
@Component(modules = SearchHouseModule.class, dependencies = AppComponent.class)
public interface SearchHouseComponent {

    void inject(SearchHouseActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this instance as SearchHouseContract.View for the whole component; Dagger's
         * build() fails unless it and appComponent are both set beforehand.
         */
        @BindsInstance
        Builder view(SearchHouseContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchHouseComponent build();
    }
}
