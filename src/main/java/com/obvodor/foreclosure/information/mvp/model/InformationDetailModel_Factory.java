/*
 * Dagger factory for InformationDetailModel. get() delegates to provideInstance, which builds the
 * model from the repository manager and then sets Gson and Application through
 * InformationDetailModel_MembersInjector. Each call asks every provider again and yields a new
 * object, so any scoping to the activity must come from the component.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationDetailModel_Factory implements Factory<InformationDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InformationDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * No caching happens here; every call builds a new model.
   */
  @Override
  public InformationDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction comes before field injection because the fields live on the built object, so they
   * are null while the constructor runs.
   */
  public static InformationDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    InformationDetailModel instance = new InformationDetailModel(repositoryManagerProvider.get());
    InformationDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InformationDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get().
   */
  public static InformationDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InformationDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the constructor argument alone. The Gson and Application fields stay
   * null here.
   */
  public static InformationDetailModel newInformationDetailModel(
      IRepositoryManager repositoryManager) {
    return new InformationDetailModel(repositoryManager);
  }
}
