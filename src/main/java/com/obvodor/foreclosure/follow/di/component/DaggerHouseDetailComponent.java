/*
 * Wires the house detail screen in the same way. A Builder takes the HouseDetailContract view and
 * the AppComponent, build() throws if either was not given, and initialize() links the providers
 * once per component. HouseDetailModel is made from the repository manager, Gson and Application,
 * and HouseDetailPresenter from that model, the view and four AppComponent services. Both sit in
 * DoubleCheck wrappers, so one component makes at most one model and one presenter, and inject()
 * writes that presenter into HouseDetailActivity.
 */
package com.obvodor.foreclosure.follow.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.obvodor.foreclosure.follow.mvp.contract.HouseDetailContract;
import com.obvodor.foreclosure.follow.mvp.model.HouseDetailModel;
import com.obvodor.foreclosure.follow.mvp.model.HouseDetailModel_Factory;
import com.obvodor.foreclosure.follow.mvp.presenter.HouseDetailPresenter;
import com.obvodor.foreclosure.follow.mvp.presenter.HouseDetailPresenter_Factory;
import com.obvodor.foreclosure.follow.mvp.ui.activity.HouseDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHouseDetailComponent implements HouseDetailComponent {
  // Forwarders like this one keep only the AppComponent reference and ask it for a fresh lookup on
  // each get().
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  // Creates one HouseDetailModel on the first get() and returns that instance afterwards.
  private Provider<HouseDetailModel> houseDetailModelProvider;

  // Exposes the cached model under HouseDetailContract.Model for the presenter factory.
  private Provider<HouseDetailContract.Model> bindHouseDetailModelProvider;

  // Wraps the fixed view instance taken from the Builder.
  private Provider<HouseDetailContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  // Read by injectHouseDetailActivity, and stays the same object for this component's lifetime.
  private Provider<HouseDetailPresenter> houseDetailPresenterProvider;

  // Private, so the Builder's build() is the only way in and the inputs are already validated.
  private DaggerHouseDetailComponent(Builder builder) {
    initialize(builder);
  }

  // Starts a chain that must call both view() and appComponent() before build().
  public static HouseDetailComponent.Builder builder() {
    return new Builder();
  }

  // Order follows dependencies: the forwarders come first, then the model factory that consumes
  // three of them, then the view wrapper and the other forwarders. The presenter factory comes
  // last, taking the bound model, the view and four services. No model or presenter is created
  // yet.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.houseDetailModelProvider = DoubleCheck.provider(HouseDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw Provider cast lets the concrete model provider stand where a contract Model provider
    // is expected.
    this.bindHouseDetailModelProvider = DoubleCheck.provider((Provider) houseDetailModelProvider);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.houseDetailPresenterProvider = DoubleCheck.provider(HouseDetailPresenter_Factory.create(bindHouseDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  // Every call on the same component writes the same presenter; the first call also triggers
  // construction of the model.
  @Override
  public void inject(HouseDetailActivity activity) {
    injectHouseDetailActivity(activity);
  }

  // Touches only the framework base activity's presenter field, then returns the activity.
  private HouseDetailActivity injectHouseDetailActivity(HouseDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, houseDetailPresenterProvider.get());
    return instance;
  }

  // Holds the two required inputs until build(); checkNotNull in each setter fails fast on null.
  private static final class Builder implements HouseDetailComponent.Builder {
    private HouseDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public HouseDetailComponent build() {
      // A missing view is reported before a missing AppComponent.
      if (view == null) {
        throw new IllegalStateException(HouseDetailContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseDetailComponent(this);
    }

    @Override
    public Builder view(HouseDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Looks up repositoryManager() each time; a null result becomes a NullPointerException with the
  // given message.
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

  // Gson forwarder, consumed only by the model factory.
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

  // application() forwarder shared by the model and presenter factories.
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

  // The error handler, image loader and app manager forwarders from here on are read only while
  // the presenter is assembled.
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
