/*
 * Activity-scoped Dagger component for the feedback screen. It takes app-wide bindings from
 * AppComponent and installs FeedbackModule. The builder needs the contract view and the
 * AppComponent before build(), and inject fills a FeedbackActivity.
 */
package com.obvodor.foreclosure.mine.di.component;

import com.obvodor.foreclosure.mine.di.module.FeedbackModule;
import com.obvodor.foreclosure.mine.mvp.contract.FeedbackContract;
import com.obvodor.foreclosure.mine.mvp.ui.activity.FeedbackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {

    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binding the view here lets anything in this component that needs FeedbackContract.View
         * receive this instance.
         */
        @BindsInstance
        Builder view(FeedbackContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
