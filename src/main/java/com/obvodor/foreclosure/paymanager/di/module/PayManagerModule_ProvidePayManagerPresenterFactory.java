/*
 * Adapts PayManagerModule's provider method to a Factory. get and provideInstance both lead to the
 * static proxy, which calls the module. If the module returns null, the proxy throws a
 * NullPointerException with the given message. The component calls the proxy directly and does not
 * hold a factory instance.
 */
package com.obvodor.foreclosure.paymanager.di.module;

import com.obvodor.foreclosure.paymanager.PayManagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayManagerModule_ProvidePayManagerPresenterFactory implements Factory<PayManagerPresenter> {
  private final PayManagerModule module;

  public PayManagerModule_ProvidePayManagerPresenterFactory(PayManagerModule module) {
    this.module = module;
  }

  @Override
  public PayManagerPresenter get() {
    return provideInstance(module);
  }

  public static PayManagerPresenter provideInstance(PayManagerModule module) {
    return proxyProvidePayManagerPresenter(module);
  }

  // Stores the module without a null check, so a null module fails only once get is called.
  public static PayManagerModule_ProvidePayManagerPresenterFactory create(PayManagerModule module) {
    return new PayManagerModule_ProvidePayManagerPresenterFactory(module);
  }

  public static PayManagerPresenter proxyProvidePayManagerPresenter(PayManagerModule instance) {
    return Preconditions.checkNotNull(instance.providePayManagerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
