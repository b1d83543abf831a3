/*
 * Dagger factory for UnAuthModel. The repository manager goes to the constructor, then Gson and
 * the Application are assigned through UnAuthModel_MembersInjector. Because get() delegates to
 * provideInstance each time, every call yields a new model. create() merely packages the
 * providers.
 */
package com.obvodor.foreclosure.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnAuthModel_Factory implements Factory<UnAuthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UnAuthModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UnAuthModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UnAuthModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be set, and mGson and mApplication are null
    // between this line and the two setter calls.
    UnAuthModel instance = new UnAuthModel(repositoryManagerProvider.get());
    UnAuthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UnAuthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UnAuthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UnAuthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection entirely, so callers of this method get a model whose mGson and
  // mApplication are null.
  public static UnAuthModel newUnAuthModel(IRepositoryManager repositoryManager) {
    return new UnAuthModel(repositoryManager);
  }
}
