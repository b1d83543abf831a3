/*
 * Builds SelectCityModel instances for Dagger. get() delegates to provideInstance, which first
 * calls the constructor with the repository manager. It then sets mGson and mApplication through
 * the static setters of SelectCityModel_MembersInjector, so field injection always follows
 * construction. create only wraps the three providers, while newSelectCityModel constructs a model
 * with no field injection and leaves both fields null.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCityModel_Factory implements Factory<SelectCityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectCityModel get() {
    // Nothing is cached here: each get() call builds a new model and calls get() on all three
    // providers.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectCityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SelectCityModel instance = new SelectCityModel(repositoryManagerProvider.get());
    SelectCityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectCityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers of this method must set mGson and mApplication themselves if the model is to use them.
   */
  public static SelectCityModel newSelectCityModel(IRepositoryManager repositoryManager) {
    return new SelectCityModel(repositoryManager);
  }
}
