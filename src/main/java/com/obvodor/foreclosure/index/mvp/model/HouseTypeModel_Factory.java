/*
 * Builds HouseTypeModel instances for Dagger. get() constructs the model with the repository
 * manager, then fills its Gson and Application fields through HouseTypeModel_MembersInjector.
 * Providers are read on every call, and every get() creates a new HouseTypeModel rather than
 * reusing one.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseTypeModel_Factory implements Factory<HouseTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseTypeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseTypeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseTypeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection must run before field injection because the fields belong to the new
    // instance; Gson goes in before Application.
    HouseTypeModel instance = new HouseTypeModel(repositoryManagerProvider.get());
    HouseTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseTypeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HouseTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseTypeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates a model through the constructor alone, leaving mGson and mApplication null until they
   * are injected.
   */
  public static HouseTypeModel newHouseTypeModel(IRepositoryManager repositoryManager) {
    return new HouseTypeModel(repositoryManager);
  }
}
