/*
 * Fills the two @Inject fields of an existing ChangeBindModel. It does this either from stored
 * providers through injectMembers, or directly through the static setters that the factory also
 * calls. The setters assign the package-private fields, which works because this class is in the
 * model's package.
 */
package com.obvodor.foreclosure.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeBindModel_MembersInjector implements MembersInjector<ChangeBindModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeBindModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangeBindModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeBindModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangeBindModel instance) {
    // Each call asks both providers again, so the injected objects are whatever the providers
    // return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChangeBindModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChangeBindModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
