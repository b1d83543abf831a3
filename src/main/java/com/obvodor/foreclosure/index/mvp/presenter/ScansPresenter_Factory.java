/*
 * Supplies ScansPresenter objects to Dagger. The six providers are kept as given, and get() passes
 * them to provideInstance. That method takes the model and view for the constructor, then sets the
 * four framework fields through ScansPresenter_MembersInjector's static setters. create builds the
 * factory from providers, and newScansPresenter builds a presenter directly, skipping field
 * injection.
 */
package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.obvodor.foreclosure.index.mvp.contract.ScansContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScansPresenter_Factory implements Factory<ScansPresenter> {
  private final Provider<ScansContract.Model> modelProvider;

  private final Provider<ScansContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Storing the providers reads nothing from them; all reads wait until get() or provideInstance.
   */
  public ScansPresenter_Factory(Provider<ScansContract.Model> modelProvider,
      Provider<ScansContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ScansPresenter get() {
    // Each call yields a new ScansPresenter and reads every provider again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so it can build a presenter from providers without a factory object. The order is
   * model and view, the constructor, then mErrorHandler, mApplication, mImageLoader and
   * mAppManager.
   */
  public static ScansPresenter provideInstance(
      Provider<ScansContract.Model> modelProvider,
      Provider<ScansContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // If the model or view provider fails, no instance exists and no field setter runs.
    ScansPresenter instance = new ScansPresenter(modelProvider.get(), rootViewProvider.get());
    ScansPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScansPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScansPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScansPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ScansPresenter_Factory create(
      Provider<ScansContract.Model> modelProvider,
      Provider<ScansContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ScansPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The result has all four framework fields null until something injects them.
   */
  public static ScansPresenter newScansPresenter(
      ScansContract.Model model, ScansContract.View rootView) {
    return new ScansPresenter(model, rootView);
  }
}
