/*
 * Builds NewlyHouseModel instances from three providers: the repository manager goes to the
 * constructor, then Gson and Application are set on fields through the members injector. Each get
 * builds a new model. Caching is left to whatever wraps the factory, as DoubleCheck does in the
 * component.
 */
package com.obvodor.foreclosure.newlyadd.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewlyHouseModel_Factory implements Factory<NewlyHouseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewlyHouseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewlyHouseModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewlyHouseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor first, field setters after; reading either field during construction would see
    // null.
    NewlyHouseModel instance = new NewlyHouseModel(repositoryManagerProvider.get());
    NewlyHouseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewlyHouseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewlyHouseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewlyHouseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Makes a bare model with no Gson or Application set.
   */
  public static NewlyHouseModel newNewlyHouseModel(IRepositoryManager repositoryManager) {
    return new NewlyHouseModel(repositoryManager);
  }
}
