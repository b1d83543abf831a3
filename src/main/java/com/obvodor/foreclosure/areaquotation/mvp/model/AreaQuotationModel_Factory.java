/*
 * Dagger factory for AreaQuotationModel: it calls the constructor with the repository manager,
 * then sets the Gson and Application fields through the members injector. get() calls
 * provideInstance, which does this with new values taken from the providers.
 */
package com.obvodor.foreclosure.areaquotation.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency, both for the constructor argument and for the two injected
 * fields.
 */
public final class AreaQuotationModel_Factory implements Factory<AreaQuotationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AreaQuotationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AreaQuotationModel get() {
    // Makes a new model on each call; any scoping is handled outside this class.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AreaQuotationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first, so the fields set on the next two lines are not available to it.
    AreaQuotationModel instance = new AreaQuotationModel(repositoryManagerProvider.get());
    AreaQuotationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AreaQuotationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AreaQuotationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AreaQuotationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with the constructor only, leaving mGson and mApplication null.
   */
  public static AreaQuotationModel newAreaQuotationModel(IRepositoryManager repositoryManager) {
    return new AreaQuotationModel(repositoryManager);
  }
}
