/*
 * Dagger factory that builds a ChangeBindModel in two steps. First the repository manager goes to
 * the constructor. Then Gson and the Application are written into its fields through
 * ChangeBindModel_MembersInjector. get() calls provideInstance with the three stored providers, so
 * every get() returns a newly built model. create() only wraps the providers.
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
public final class ChangeBindModel_Factory implements Factory<ChangeBindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeBindModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeBindModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChangeBindModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first. The two fields set on the next lines are not constructor
    // parameters, so they stay null until those setters run.
    ChangeBindModel instance = new ChangeBindModel(repositoryManagerProvider.get());
    ChangeBindModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangeBindModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeBindModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeBindModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs only the constructor, so the returned model has null mGson and mApplication until a
  // members injector fills them.
  public static ChangeBindModel newChangeBindModel(IRepositoryManager repositoryManager) {
    return new ChangeBindModel(repositoryManager);
  }
}
