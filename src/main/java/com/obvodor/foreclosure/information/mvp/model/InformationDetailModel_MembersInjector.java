/*
 * Assigns the @Inject Gson and Application fields of InformationDetailModel. injectMembers reads
 * each provider once and writes Gson first, then Application. The static setters reach the
 * package-private fields because this class shares the model's package.
 */
package com.obvodor.foreclosure.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailModel_MembersInjector
    implements MembersInjector<InformationDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InformationDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InformationDetailModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InformationDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again on the same instance fetches new values and overwrites the old ones.
   */
  @Override
  public void injectMembers(InformationDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The factory calls this static form directly during provideInstance.
   */
  public static void injectMGson(InformationDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InformationDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
