/*
 * Implements PayManagerComponent. A Builder collects an optional PayManagerModule, substitutes a
 * fresh one when none was given, and the component keeps that module. Each inject call asks the
 * module for a PayManagerPresenter through the factory's static proxy and writes it into the
 * PayManager through the members injector. Because the module builds a new presenter on every
 * request, two injections never share one.
 */
package com.obvodor.foreclosure.paymanager.di.component;

import com.obvodor.foreclosure.paymanager.PayManager;
import com.obvodor.foreclosure.paymanager.PayManager_MembersInjector;
import com.obvodor.foreclosure.paymanager.di.module.PayManagerModule;
import com.obvodor.foreclosure.paymanager.di.module.PayManagerModule_ProvidePayManagerPresenterFactory;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPayManagerComponent implements PayManagerComponent {
  private PayManagerModule payManagerModule;

  private DaggerPayManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Shortcut for builder().build(), which falls back to a default module.
  public static PayManagerComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.payManagerModule = builder.payManagerModule;
  }

  @Override
  public void inject(PayManager payManager) {
    injectPayManager(payManager);
  }

  private PayManager injectPayManager(PayManager instance) {
    PayManager_MembersInjector.injectPayManagerPresenter(instance, PayManagerModule_ProvidePayManagerPresenterFactory.proxyProvidePayManagerPresenter(payManagerModule));
    return instance;
  }

  public static final class Builder {
    private PayManagerModule payManagerModule;

    private Builder() {
    }

    public Builder payManagerModule(PayManagerModule payManagerModule) {
      // A null module is rejected here; leaving this setter uncalled is how the default module
      // gets chosen.
      this.payManagerModule = Preconditions.checkNotNull(payManagerModule);
      return this;
    }

    public PayManagerComponent build() {
      if (payManagerModule == null) {
        this.payManagerModule = new PayManagerModule();
      }
      return new DaggerPayManagerComponent(this);
    }
  }
}
