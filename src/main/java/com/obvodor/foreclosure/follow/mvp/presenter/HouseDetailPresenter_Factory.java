/*
 * Builds HouseDetailPresenter instances from six providers. The model and view providers supply
 * the constructor arguments; the other four services are then written into the presenter's fields
 * through HouseDetailPresenter_MembersInjector. get() creates a new presenter on each call,
 * drawing one value from every provider. Any single-instance behavior must come from a caching
 * wrapper around this factory.
 */
package com.obvodor.foreclosure.follow.mvp.presenter;

import android.app.Application;

import com.obvodor.foreclosure.follow.mvp.contract.HouseDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HouseDetailPresenter_Factory implements Factory<HouseDetailPresenter> {
  /**
   * Held as providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<HouseDetailContract.Model> modelProvider;

  private final Provider<HouseDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HouseDetailPresenter_Factory(Provider<HouseDetailContract.Model> modelProvider,
      Provider<HouseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * No caching here: two get() calls give two presenters and call each provider twice.
   */
  @Override
  public HouseDetailPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The constructor runs first with model and view, then the four fields are injected. The
   * presenter's constructor therefore cannot use mErrorHandler, mApplication, mImageLoader or
   * mAppManager.
   */
  public static HouseDetailPresenter provideInstance(
      Provider<HouseDetailContract.Model> modelProvider,
      Provider<HouseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    HouseDetailPresenter instance = new HouseDetailPresenter(modelProvider.get(), rootViewProvider.get());
    HouseDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HouseDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HouseDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HouseDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public static HouseDetailPresenter_Factory create(
      Provider<HouseDetailContract.Model> modelProvider,
      Provider<HouseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new HouseDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from model and view only. Its four injected fields stay null until a
   * members injector fills them.
   */
  public static HouseDetailPresenter newHouseDetailPresenter(
      HouseDetailContract.Model model, HouseDetailContract.View rootView) {
    return new HouseDetailPresenter(model, rootView);
  }
}
