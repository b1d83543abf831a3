/*
 * Dagger members injector for USBaseFragment that sets its presenter. create wraps a presenter
 * Provider, and each injectMembers call asks that provider for a presenter once.
 */
package com.obvodor.foreclosure.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<USBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public USBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<USBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new USBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(USBaseFragment<P> instance) {
    // The work is handed to BaseFragment's injector, so the field written is the one declared on
    // that base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
