/*
 * Supplies ScansModel instances. get() passes the stored providers to provideInstance, which
 * constructs the model around the repository manager and then assigns its Gson and Application
 * fields through ScansModel_MembersInjector. Each call builds a new model and reads every provider
 * once.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScansModel_Factory implements Factory<ScansModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScansModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScansModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScansModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes the two field writes, and the fields are null until those writes run.
    ScansModel instance = new ScansModel(repositoryManagerProvider.get());
    ScansModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScansModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScansModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScansModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model keeps null Gson and Application fields, because no injector step follows
   * the constructor.
   */
  public static ScansModel newScansModel(IRepositoryManager repositoryManager) {
    return new ScansModel(repositoryManager);
  }
}
