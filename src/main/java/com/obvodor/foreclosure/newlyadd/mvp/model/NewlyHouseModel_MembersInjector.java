/*
 * Sets NewlyHouseModel's Gson and Application fields. The factory calls the static setters with
 * values it has already fetched. injectMembers instead pulls fresh values from both stored
 * providers for an existing instance. The fields are package-private, so these setters must share
 * the model's package.
 */
package com.obvodor.foreclosure.newlyadd.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewlyHouseModel_MembersInjector implements MembersInjector<NewlyHouseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewlyHouseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewlyHouseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewlyHouseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewlyHouseModel instance) {
    // Gson is set before Application, and each provider's get is called exactly once per call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewlyHouseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewlyHouseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
