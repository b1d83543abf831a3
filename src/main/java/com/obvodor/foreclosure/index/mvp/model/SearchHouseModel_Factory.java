/*
 * Supplies SearchHouseModel instances. get() forwards the stored providers to provideInstance,
 * which builds the model from the repository manager and then sets its Gson and Application fields
 * through SearchHouseModel_MembersInjector. Every call returns a fresh model and reads each
 * provider once. create only wraps the three providers in a new factory.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHouseModel_Factory implements Factory<SearchHouseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchHouseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchHouseModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SearchHouseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the two field writes below, and until they run mGson and
    // mApplication are null.
    SearchHouseModel instance = new SearchHouseModel(repositoryManagerProvider.get());
    SearchHouseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchHouseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchHouseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchHouseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so the Gson and Application fields of the returned model stay null.
   */
  public static SearchHouseModel newSearchHouseModel(IRepositoryManager repositoryManager) {
    return new SearchHouseModel(repositoryManager);
  }
}
