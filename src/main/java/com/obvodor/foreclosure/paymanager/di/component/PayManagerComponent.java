/*
 * Dagger component whose single inject method fills PayManager's injected members from
 * PayManagerModule.
 */
package com.obvodor.foreclosure.paymanager.di.component;

import com.obvodor.foreclosure.paymanager.PayManager;
import com.obvodor.foreclosure.paymanager.di.module.PayManagerModule;

import dagger.Component;

@Component(modules = PayManagerModule.class)
public interface PayManagerComponent {
    void inject(PayManager payManager);
}
