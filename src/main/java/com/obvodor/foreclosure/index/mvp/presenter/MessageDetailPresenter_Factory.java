package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.obvodor.foreclosure.index.mvp.contract.MessageDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter on every get(); no instance is cached here, so scoping is left to the
 * component that holds this factory.
 */
public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed injected fields. Adding
   * either kind of dependency means a new provider here and in create.
   */
  private final Provider<MessageDetailContract.Model> modelProvider;

  private final Provider<MessageDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only keeps the providers. None is called until get(), so a failing provider surfaces there and
   * not while this factory is built.
   */
  public MessageDetailPresenter_Factory(Provider<MessageDetailContract.Model> modelProvider,
      Provider<MessageDetailContract.View> rootViewProvider,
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
  public MessageDetailPresenter get() {
    // Each call asks every provider again, so two calls can yield presenters sharing or not
    // sharing dependencies depending on those providers' own scope.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * MessageDetailPresenter carries ActivityScope, but nothing is cached here. Each call builds a
   * new presenter and calls every provider exactly once.
   */
  public static MessageDetailPresenter provideInstance(
      Provider<MessageDetailContract.Model> modelProvider,
      Provider<MessageDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor injection must come first; field injection needs an existing instance to write
    // into.
    MessageDetailPresenter instance = new MessageDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager. The
    // presenter only reads them after this method returns, so the order carries no dependency.
    MessageDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MessageDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MessageDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MessageDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Every provider result, null included, is written into the presenter unchanged.
    return instance;
  }

  /**
   * Static entry point used to wire this factory into a component; the provider order must match
   * the constructor exactly, since several parameters are distinct types but easy to swap.
   */
  public static MessageDetailPresenter_Factory create(
      Provider<MessageDetailContract.Model> modelProvider,
      Provider<MessageDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MessageDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, leaving all four injected fields null until
   * something injects them.
   */
  public static MessageDetailPresenter newMessageDetailPresenter(
      MessageDetailContract.Model model, MessageDetailContract.View rootView) {
    // The given model and view are used as passed, with no provider involved.
    return new MessageDetailPresenter(model, rootView);
  }
}
