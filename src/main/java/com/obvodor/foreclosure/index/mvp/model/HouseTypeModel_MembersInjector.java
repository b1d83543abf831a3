/*
 * Assigns HouseTypeModel's package-private Gson and Application fields from providers; the shared
 * package makes direct assignment possible. injectMembers reads both providers each time it runs
 * and hands the values to the static setters, which HouseTypeModel_Factory also calls directly.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseTypeModel_MembersInjector implements MembersInjector<HouseTypeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseTypeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseTypeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HouseTypeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is injected first, then Application, and a repeat call overwrites both fields.
   */
  @Override
  public void injectMembers(HouseTypeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HouseTypeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseTypeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
