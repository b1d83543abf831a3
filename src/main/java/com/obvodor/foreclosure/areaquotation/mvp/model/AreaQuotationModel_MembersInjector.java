/*
 * Dagger members injector that sets the Gson and Application fields on an AreaQuotationModel that
 * already exists.
 */
package com.obvodor.foreclosure.areaquotation.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaQuotationModel_MembersInjector
    implements MembersInjector<AreaQuotationModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AreaQuotationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AreaQuotationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AreaQuotationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AreaQuotationModel instance) {
    // Calls get() on each provider once and sets the result on the instance.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * model's package.
   */
  public static void injectMGson(AreaQuotationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AreaQuotationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
