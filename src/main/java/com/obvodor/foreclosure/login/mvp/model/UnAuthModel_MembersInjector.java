/*
 * Writes the two injected fields of an existing UnAuthModel. It uses either its stored providers,
 * through injectMembers, or values passed to the static setters, as UnAuthModel_Factory does.
 * Those setters assign package-private fields, which is possible because this class is in the same
 * package.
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
public final class UnAuthModel_MembersInjector implements MembersInjector<UnAuthModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UnAuthModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UnAuthModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UnAuthModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UnAuthModel instance) {
    // Each injection fetches a fresh value from each provider, Gson first and then the
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UnAuthModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UnAuthModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
