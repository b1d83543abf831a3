/*
 * Sets LeakZoneModel's Gson and Application fields from two providers. The model's fields are
 * package-private, so this class writes them directly.
 */
package com.obvodor.foreclosure.leak.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeakZoneModel_MembersInjector implements MembersInjector<LeakZoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LeakZoneModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LeakZoneModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LeakZoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LeakZoneModel instance) {
    // Gson is injected before Application. If the Gson provider throws, mApplication is left
    // unset.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // These static setters let LeakZoneModel_Factory inject a model it has just constructed without
  // creating an injector instance. They work because both classes share a package.
  public static void injectMGson(LeakZoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LeakZoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
