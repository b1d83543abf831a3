/*
 * Sets the two field-injected dependencies of a SearchHouseModel, its Gson and its Application,
 * from Dagger providers. injectMembers draws one value from each provider per call and passes it
 * to the static setters. Those setters can also be called directly by code that already holds an
 * instance and the values.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHouseModel_MembersInjector implements MembersInjector<SearchHouseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchHouseModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchHouseModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchHouseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchHouseModel instance) {
    // Gson is assigned before Application, and neither setter checks for null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SearchHouseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchHouseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
