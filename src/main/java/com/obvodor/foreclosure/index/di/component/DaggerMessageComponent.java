/*
 * Puts together the objects the message fragment needs, ending with its presenter. A caller
 * supplies a MessageContract.View and an AppComponent to the Builder; build() insists on both,
 * then initialize chains adapter providers for the AppComponent getters into MessageModel_Factory
 * and on into MessagePresenter_Factory. DoubleCheck keeps a single model and a single presenter
 * per component, made lazily when inject is first called and reused after that.
 */
package com.obvodor.foreclosure.index.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.obvodor.foreclosure.index.mvp.contract.MessageContract;
import com.obvodor.foreclosure.index.mvp.model.MessageModel;
import com.obvodor.foreclosure.index.mvp.model.MessageModel_Factory;
import com.obvodor.foreclosure.index.mvp.presenter.MessagePresenter;
import com.obvodor.foreclosure.index.mvp.presenter.MessagePresenter_Factory;
import com.obvodor.foreclosure.index.mvp.ui.fragment.MessageFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The suppression covers the raw cast that reuses the MessageModel provider under the
 * MessageContract.Model type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMessageComponent implements MessageComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  // Keeps at most one MessageModel for the life of this component.
  private Provider<MessageModel> messageModelProvider;

  // Delivers that same model, typed as the contract interface.
  private Provider<MessageContract.Model> bindMessageModelProvider;

  // Returns the exact view supplied to the builder.
  private Provider<MessageContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // On first get() the model and then the presenter are built; later calls return that presenter.
  private Provider<MessagePresenter> messagePresenterProvider;

  // Only Builder.build invokes this, once both inputs are known to be non-null.
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static MessageComponent.Builder builder() {
    return new Builder();
  }

  // The assignments follow dependency order, since each factory captures the provider fields
  // passed to it. Putting the model line before its three inputs, for example, would hand it null
  // providers. No object from the AppComponent is fetched while this runs.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.messageModelProvider = DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Generics reject Provider<MessageModel> as Provider<MessageContract.Model>, so a raw cast is
    // used; the shared cache still gives one model.
    this.bindMessageModelProvider = DoubleCheck.provider((Provider) messageModelProvider);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.messagePresenterProvider = DoubleCheck.provider(MessagePresenter_Factory.create(bindMessageModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Several fragments injected through one component share a presenter; building a second
  // component yields a separate presenter.
  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    // The first call here resolves everything: adapter lookups, MessageModel, MessagePresenter.
    // The base fragment members injector then sets mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
    return instance;
  }

  // Callers see it only as the MessageComponent.Builder returned by builder().
  private static final class Builder implements MessageComponent.Builder {
    private MessageContract.View view;

    private AppComponent appComponent;

    @Override
    public MessageComponent build() {
      // The view is checked before the AppComponent, so when both are missing the message names
      // MessageContract.View.
      if (view == null) {
        throw new IllegalStateException(MessageContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    @Override
    public Builder view(MessageContract.View view) {
      // Throws a NullPointerException on null right away; a repeated call overwrites the earlier
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // The same null rule applies; the AppComponent is queried lazily by the adapters.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Turns AppComponent.repositoryManager() into a Provider. The method is called anew on each
  // get(), and a null return raises a NullPointerException with the message below.
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Gson adapter, consumed only by the model factory.
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Application adapter, shared between the model factory and the presenter factory.
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // RxErrorHandler adapter, a presenter-only input.
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // ImageLoader adapter, also for the presenter alone.
  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // AppManager adapter, the last presenter input, with the same null handling.
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
