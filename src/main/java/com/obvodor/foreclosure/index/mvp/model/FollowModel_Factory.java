/*
 * Builds FollowModel instances for Dagger. get() constructs the model with the repository manager,
 * then fills its Gson and Application fields through FollowModel_MembersInjector. The providers
 * are read on every call, and every get() creates a new FollowModel.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowModel_Factory implements Factory<FollowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FollowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FollowModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FollowModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the injected fields live on the instance; Gson is set
    // before Application.
    FollowModel instance = new FollowModel(repositoryManagerProvider.get());
    FollowModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FollowModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FollowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FollowModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the constructor argument, so mGson and mApplication stay null until
   * something injects them.
   */
  public static FollowModel newFollowModel(IRepositoryManager repositoryManager) {
    return new FollowModel(repositoryManager);
  }
}
