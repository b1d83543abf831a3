/*
 * Fills four fields of a MyFollowPresenter (its error handler, application, image loader and app
 * manager) from Dagger providers. The constructor or create keeps the four providers. Each
 * injectMembers call then asks every provider for one value and passes it to the matching static
 * inject method, which writes the field directly. The static methods can also be called one at a
 * time to set a single field.
 */
package com.obvodor.foreclosure.follow.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFollowPresenter_MembersInjector implements MembersInjector<MyFollowPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MyFollowPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<MyFollowPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MyFollowPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(MyFollowPresenter instance) {
    // The order is fixed: error handler, application, image loader, app manager. Each get() runs
    // when injectMembers is called, not when the injector is built.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(MyFollowPresenter instance, RxErrorHandler mErrorHandler) {
    // This writes the field directly, so the presenter's fields must not be private for this class
    // to compile.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MyFollowPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MyFollowPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MyFollowPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
