/*
 * Builds the activity-scoped object graph for the web view screen. Callers get a Builder from
 * builder(), must set both the view and the AppComponent, and then call build(). The setters
 * reject null at once, and build() rejects a builder where either value was never set, naming the
 * missing type in the IllegalStateException.
 */
package com.obvodor.foreclosure.webviewmanager.di.component;

import com.obvodor.foreclosure.webviewmanager.mvp.contract.TBSWebViewContract;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerTBSWebViewComponent implements TBSWebViewComponent {
  private DaggerTBSWebViewComponent(Builder builder) {
  }

  public static TBSWebViewComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TBSWebViewActivity activity) {
  }

  private static final class Builder implements TBSWebViewComponent.Builder {
    private AppComponent appComponent;

    private TBSWebViewContract.View view;

    @Override
    public Builder view(TBSWebViewContract.View view) {
      // checkNotNull throws NullPointerException on a null view, so a null argument fails here
      // rather than later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TBSWebViewComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(TBSWebViewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTBSWebViewComponent(this);
    }
  }
}
