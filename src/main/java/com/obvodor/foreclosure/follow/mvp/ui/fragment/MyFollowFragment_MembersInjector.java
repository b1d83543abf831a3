/*
 * Gives a MyFollowFragment its presenter from a Dagger provider. Each injectMembers call takes one
 * presenter and sets it through the base fragment's injector, which owns the mPresenter field.
 */
package com.obvodor.foreclosure.follow.mvp.ui.fragment;

import com.obvodor.foreclosure.follow.mvp.presenter.MyFollowPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFollowFragment_MembersInjector implements MembersInjector<MyFollowFragment> {
  private final Provider<MyFollowPresenter> mPresenterProvider;

  public MyFollowFragment_MembersInjector(Provider<MyFollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFollowFragment> create(
      Provider<MyFollowPresenter> mPresenterProvider) {
    return new MyFollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFollowFragment instance) {
    // The presenter is obtained at injection time and written into the inherited field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
