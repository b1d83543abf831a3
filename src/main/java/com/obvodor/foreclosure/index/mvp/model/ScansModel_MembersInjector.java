/*
 * Fills the Gson and Application fields of a ScansModel that already exists. injectMembers reads
 * one value from each stored provider per call and writes Gson before Application. The static
 * setters let ScansModel_Factory do the same assignments with values it already holds.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScansModel_MembersInjector implements MembersInjector<ScansModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScansModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScansModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ScansModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ScansModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes a package-private field directly, which works only because this class shares the
   * model's package.
   */
  public static void injectMGson(ScansModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScansModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
