/*
 * Dagger factory for AllInformationModel, built in two steps. First the constructor gets the
 * IRepositoryManager. Then the Gson and Application fields are set through
 * AllInformationModel_MembersInjector. Each get() resolves all three providers again and returns a
 * new object, so any single instance per activity comes from how the component wraps this factory.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllInformationModel_Factory implements Factory<AllInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllInformationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Hands the stored providers to provideInstance, so each call builds a separate model.
   */
  @Override
  public AllInformationModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The object has to exist before its fields can be written, so the constructor runs first and
   * the two field writes follow. If a provider throws, no instance is returned.
   */
  public static AllInformationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AllInformationModel instance = new AllInformationModel(repositoryManagerProvider.get());
    AllInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AllInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllInformationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the constructor argument alone. Gson and Application stay null unless
   * they are injected afterwards.
   */
  public static AllInformationModel newAllInformationModel(IRepositoryManager repositoryManager) {
    return new AllInformationModel(repositoryManager);
  }
}
