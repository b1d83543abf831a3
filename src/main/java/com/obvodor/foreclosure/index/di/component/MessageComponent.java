/*
 * Dagger component that fills the @Inject members of a MessageFragment within fragment scope,
 * taking shared objects from AppComponent and the MessageContract.Model binding from
 * MessageModule.
 */
package com.obvodor.foreclosure.index.di.component;

import dagger.BindsInstance;
import dagger.Component;
import com.jess.arms.di.component.AppComponent;

import com.obvodor.foreclosure.index.di.module.MessageModule;
import com.jess.arms.di.scope.FragmentScope;
import com.obvodor.foreclosure.index.mvp.contract.MessageContract;
import com.obvodor.foreclosure.index.mvp.ui.fragment.MessageFragment;

@FragmentScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {

    void inject(MessageFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds this instance as MessageContract.View for everything built by the component;
         * build() fails if it or the AppComponent is missing.
         */
        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
