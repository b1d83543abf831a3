/*
 * Dagger members injector for USUSRefreshLoadMoreFragment. It keeps the presenter Provider given
 * to create, and on each injectMembers call it asks that provider for one presenter.
 */
package com.obvodor.foreclosure.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USUSRefreshLoadMoreFragment_MembersInjector<P extends IPresenter, T> implements MembersInjector<USUSRefreshLoadMoreFragment<P, T>> {
  private final Provider<P> mPresenterProvider;

  public USUSRefreshLoadMoreFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter, T> MembersInjector<USUSRefreshLoadMoreFragment<P, T>> create(
      Provider<P> mPresenterProvider) {
    return new USUSRefreshLoadMoreFragment_MembersInjector<P, T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(USUSRefreshLoadMoreFragment<P, T> instance) {
    // The field set here is the presenter declared on BaseFragment, reached through that class's
    // own injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
