/*
 * Fills PayManager's presenter field from a provider. injectMembers takes one PayManagerPresenter
 * from the provider on each call and passes it to the static injectPayManagerPresenter, which the
 * component also calls directly with a presenter it has just obtained.
 */
package com.obvodor.foreclosure.paymanager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayManager_MembersInjector implements MembersInjector<PayManager> {
  private final Provider<PayManagerPresenter> payManagerPresenterProvider;

  public PayManager_MembersInjector(Provider<PayManagerPresenter> payManagerPresenterProvider) {
    this.payManagerPresenterProvider = payManagerPresenterProvider;
  }

  public static MembersInjector<PayManager> create(
      Provider<PayManagerPresenter> payManagerPresenterProvider) {
    return new PayManager_MembersInjector(payManagerPresenterProvider);
  }

  @Override
  public void injectMembers(PayManager instance) {
    injectPayManagerPresenter(instance, payManagerPresenterProvider.get());
  }

  public static void injectPayManagerPresenter(PayManager instance,
      PayManagerPresenter payManagerPresenter) {
    // Assigns the field directly, so PayManager must keep it visible to code in this package.
    instance.payManagerPresenter = payManagerPresenter;
  }
}
