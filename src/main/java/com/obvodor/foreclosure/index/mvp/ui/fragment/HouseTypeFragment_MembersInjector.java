/*
 * Dagger members injector for HouseTypeFragment. injectMembers takes a presenter from the provider
 * on each call and sets it through the base fragment's injectMPresenter, so the fragment holds
 * whatever instance the provider yields at that moment.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import com.obvodor.foreclosure.index.mvp.presenter.HouseTypePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class HouseTypeFragment_MembersInjector implements MembersInjector<HouseTypeFragment> {
  private final Provider<HouseTypePresenter> mPresenterProvider;

  public HouseTypeFragment_MembersInjector(Provider<HouseTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseTypeFragment> create(
      Provider<HouseTypePresenter> mPresenterProvider) {
    return new HouseTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseTypeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
