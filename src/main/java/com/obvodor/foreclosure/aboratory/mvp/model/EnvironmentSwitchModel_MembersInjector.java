/*
 * Sets the two injected fields of EnvironmentSwitchModel. injectMembers fetches one Gson and one
 * Application from its providers and assigns them through the static injectors. The factory also
 * calls those static injectors directly, with values it has fetched itself.
 */
package com.obvodor.foreclosure.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the injected fields of an already built EnvironmentSwitchModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentSwitchModel_MembersInjector implements MembersInjector<EnvironmentSwitchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnvironmentSwitchModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnvironmentSwitchModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnvironmentSwitchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Each call fetches fresh values from the providers and overwrites whatever the fields held.
  @Override
  public void injectMembers(EnvironmentSwitchModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the package-visible field directly, so this class has to stay in the model's package
  // and the field cannot become private.
  public static void injectMGson(EnvironmentSwitchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EnvironmentSwitchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
