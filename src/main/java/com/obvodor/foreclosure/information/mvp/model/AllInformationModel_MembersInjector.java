/*
 * Fills the two @Inject fields of AllInformationModel from providers. injectMembers asks each
 * provider once per call and assigns Gson before Application. The static setters write the
 * package-private fields directly, which works because this class shares the model's package.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllInformationModel_MembersInjector
    implements MembersInjector<AllInformationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllInformationModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllInformationModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call pulls fresh values from the providers, so injecting the same instance twice may
   * replace earlier values.
   */
  @Override
  public void injectMembers(AllInformationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static form that the factory calls while building the model, so no injector instance is needed
   * there.
   */
  public static void injectMGson(AllInformationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllInformationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
