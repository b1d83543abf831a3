/*
 * Dagger factory for InformationModel. get() builds the model with the repository manager, then
 * sets Gson and Application through InformationModel_MembersInjector. Each call resolves all three
 * providers again and returns a new object, so any single instance per fragment comes from how the
 * component uses this factory.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationModel_Factory implements Factory<InformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InformationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call gives a separate instance, because provideInstance always constructs a new model.
   */
  @Override
  public InformationModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor runs before the two field writes, so the fields are null inside the
   * constructor. If a provider throws, nothing is returned.
   */
  public static InformationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    InformationModel instance = new InformationModel(repositoryManagerProvider.get());
    InformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public static InformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InformationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path; the injected fields remain null afterwards.
   */
  public static InformationModel newInformationModel(IRepositoryManager repositoryManager) {
    return new InformationModel(repositoryManager);
  }
}
