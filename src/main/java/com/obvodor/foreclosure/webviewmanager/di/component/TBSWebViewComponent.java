/*
 * Declares the Dagger graph for TBSWebViewActivity, scoped to one activity. It takes shared
 * objects from AppComponent and the Model binding from TBSWebViewModule. The view is handed in
 * through the builder rather than provided by a module.
 */
package com.obvodor.foreclosure.webviewmanager.di.component;

import com.obvodor.foreclosure.webviewmanager.di.module.TBSWebViewModule;
import com.obvodor.foreclosure.webviewmanager.mvp.contract.TBSWebViewContract;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = TBSWebViewModule.class
)
public interface TBSWebViewComponent {

    void inject(TBSWebViewActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TBSWebViewContract.View view);

        Builder appComponent(AppComponent appComponent);

        TBSWebViewComponent build();
    }
}
