/*
 * Gives a HouseDetailActivity its presenter from a Dagger provider. injectMembers takes one
 * presenter per call and sets it through the base activity's injector, which owns the mPresenter
 * field.
 */
package com.obvodor.foreclosure.follow.mvp.ui.activity;

import com.obvodor.foreclosure.follow.mvp.presenter.HouseDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HouseDetailActivity_MembersInjector implements MembersInjector<HouseDetailActivity> {
  private final Provider<HouseDetailPresenter> mPresenterProvider;

  public HouseDetailActivity_MembersInjector(Provider<HouseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseDetailActivity> create(
      Provider<HouseDetailPresenter> mPresenterProvider) {
    return new HouseDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseDetailActivity instance) {
    // The presenter is obtained at injection time and written into the inherited field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
