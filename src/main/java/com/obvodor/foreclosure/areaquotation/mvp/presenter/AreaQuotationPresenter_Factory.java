/*
 * Produces AreaQuotationPresenter objects from six providers: the model and view go to the
 * constructor, and the other four are written into injected fields right after. get() builds a new
 * presenter on each call; the component adds caching by wrapping this factory in DoubleCheck.
 */
package com.obvodor.foreclosure.areaquotation.mvp.presenter;

import android.app.Application;

import com.obvodor.foreclosure.areaquotation.mvp.contract.AreaQuotationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AreaQuotationPresenter_Factory implements Factory<AreaQuotationPresenter> {
  /**
   * Providers are stored, not read; their get() is called only inside provideInstance.
   */
  private final Provider<AreaQuotationContract.Model> modelProvider;

  private final Provider<AreaQuotationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Argument order is model, view, error handler, application, image loader, app manager, and
   * create() passes them on in that same order.
   */
  public AreaQuotationPresenter_Factory(Provider<AreaQuotationContract.Model> modelProvider,
      Provider<AreaQuotationContract.View> rootViewProvider,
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
   * Delegates to provideInstance with the stored providers.
   */
  @Override
  public AreaQuotationPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructor first, then the four field setters, so the fields are filled before anyone
   * receives the instance. Each provider's get() is called once per presenter.
   */
  public static AreaQuotationPresenter provideInstance(
      Provider<AreaQuotationContract.Model> modelProvider,
      Provider<AreaQuotationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    AreaQuotationPresenter instance = new AreaQuotationPresenter(modelProvider.get(), rootViewProvider.get());
    AreaQuotationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AreaQuotationPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AreaQuotationPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AreaQuotationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that the component calls; it does the same as the constructor.
   */
  public static AreaQuotationPresenter_Factory create(
      Provider<AreaQuotationContract.Model> modelProvider,
      Provider<AreaQuotationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AreaQuotationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without the field step, so mErrorHandler, mApplication, mImageLoader and
   * mAppManager stay null until set some other way.
   */
  public static AreaQuotationPresenter newAreaQuotationPresenter(
      AreaQuotationContract.Model model, AreaQuotationContract.View rootView) {
    return new AreaQuotationPresenter(model, rootView);
  }
}
