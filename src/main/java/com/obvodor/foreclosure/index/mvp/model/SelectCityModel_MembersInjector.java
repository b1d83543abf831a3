/*
 * Sets a SelectCityModel's Gson and Application fields from Dagger providers. injectMembers reads
 * each provider once per call and assigns Gson first, then Application. SelectCityModel_Factory
 * calls these same static setters right after it constructs a model, so both paths fill the fields
 * the same way.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityModel_MembersInjector implements MembersInjector<SelectCityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectCityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectCityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so passing null clears the field.
   */
  public static void injectMGson(SelectCityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectCityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
