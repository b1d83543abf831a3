/*
 * Writes the @Inject Gson and Application fields of InformationModel from providers. injectMembers
 * gets one value from each provider per call and assigns Gson before Application. The static
 * setters access the package-private fields because they share a package with the model.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationModel_MembersInjector implements MembersInjector<InformationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InformationModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InformationModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Repeated calls fetch new values and overwrite the fields.
   */
  @Override
  public void injectMembers(InformationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static setter that the factory uses while building the model.
   */
  public static void injectMGson(InformationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InformationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
