/*
 * Dagger members injector for USUSRefreshLoadMoreActivity. It keeps the presenter Provider given
 * to create, and on each injectMembers call it asks that provider for one presenter.
 */
package com.obvodor.foreclosure.app.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USUSRefreshLoadMoreActivity_MembersInjector<P extends IPresenter, T> implements MembersInjector<USUSRefreshLoadMoreActivity<P, T>> {
  private final Provider<P> mPresenterProvider;

  public USUSRefreshLoadMoreActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter, T> MembersInjector<USUSRefreshLoadMoreActivity<P, T>> create(
      Provider<P> mPresenterProvider) {
    return new USUSRefreshLoadMoreActivity_MembersInjector<P, T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(USUSRefreshLoadMoreActivity<P, T> instance) {
    // The field set here is the presenter declared on BaseActivity, reached through that class's
    // own injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
