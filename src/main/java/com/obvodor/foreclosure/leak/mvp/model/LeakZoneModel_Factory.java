/*
 * Creates LeakZoneModel instances for Dagger. get() builds the model from the repository manager
 * provider, then fills its Gson and Application fields through LeakZoneModel_MembersInjector.
 * create builds a factory from three providers. newLeakZoneModel only calls the constructor, so
 * mGson and mApplication stay null on the model it returns.
 */
package com.obvodor.foreclosure.leak.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeakZoneModel_Factory implements Factory<LeakZoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LeakZoneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LeakZoneModel get() {
    // Each call builds a new model; this factory does no caching of its own.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LeakZoneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first because field injection needs an existing instance. The two
    // injector calls then set Gson and then Application.
    LeakZoneModel instance = new LeakZoneModel(repositoryManagerProvider.get());
    LeakZoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LeakZoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LeakZoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LeakZoneModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LeakZoneModel newLeakZoneModel(IRepositoryManager repositoryManager) {
    return new LeakZoneModel(repositoryManager);
  }
}
