/*
 * Dagger component that fills the @Inject members of MessageDetailActivity within activity scope,
 * taking shared objects from AppComponent and the MessageDetailContract.Model binding from
 * MessageDetailModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.MessageDetailModule;
import com.jess.arms.di.scope.ActivityScope;
import com.obvodor.foreclosure.index.mvp.contract.MessageDetailContract;
import com.obvodor.foreclosure.index.mvp.ui.activity.MessageDetailActivity;

@ActivityScope
@Component(modules = MessageDetailModule.class, dependencies = AppComponent.class)
public interface MessageDetailComponent {

    void inject(MessageDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The instance given here is what MessageDetailContract.View resolves to inside this
         * component; Dagger's build() fails if it or appComponent was never supplied.
         */
        @BindsInstance
        Builder view(MessageDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageDetailComponent build();
    }
}
