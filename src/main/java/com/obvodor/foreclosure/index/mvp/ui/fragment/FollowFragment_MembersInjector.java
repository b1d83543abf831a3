/*
 * Supplies a FollowFragment with its presenter by taking one from the injected provider and
 * handing it to the base fragment's presenter injector.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import com.obvodor.foreclosure.index.mvp.presenter.FollowPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
  private final Provider<FollowPresenter> mPresenterProvider;

  public FollowFragment_MembersInjector(Provider<FollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowFragment> create(
      Provider<FollowPresenter> mPresenterProvider) {
    return new FollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // get() is called on every injection, so each call takes whatever instance the provider
    // returns at that time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
