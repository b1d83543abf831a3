/*
 * Creates EnvironmentSwitchModel instances from three providers. get() delegates to
 * provideInstance, which calls each provider once per model. The factory caches nothing, so every
 * get() yields a new model; the component wraps the factory in DoubleCheck to keep just one.
 */
package com.obvodor.foreclosure.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an EnvironmentSwitchModel by constructor injection, then field injection.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentSwitchModel_Factory implements Factory<EnvironmentSwitchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnvironmentSwitchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnvironmentSwitchModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EnvironmentSwitchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are set only after the constructor returns, so mGson and mApplication are still
    // null inside the constructor.
    EnvironmentSwitchModel instance = new EnvironmentSwitchModel(repositoryManagerProvider.get());
    EnvironmentSwitchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnvironmentSwitchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // create only stores the providers; nothing is fetched until get() is called.
  public static EnvironmentSwitchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnvironmentSwitchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds a model through the constructor alone, so its mGson and mApplication stay null unless
  // they are set afterwards.
  public static EnvironmentSwitchModel newEnvironmentSwitchModel(IRepositoryManager repositoryManager) {
    return new EnvironmentSwitchModel(repositoryManager);
  }
}
