/*
 * Supplies the activity's presenter. It keeps a Provider, and each injectMembers call takes one
 * presenter from it and hands it to the base activity's injector, which sets the mPresenter field
 * that refreshData checks.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import com.obvodor.foreclosure.index.mvp.presenter.SelectCityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectCityActivity_MembersInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<SelectCityPresenter> mPresenterProvider;

  public SelectCityActivity_MembersInjector(Provider<SelectCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCityActivity> create(
      Provider<SelectCityPresenter> mPresenterProvider) {
    return new SelectCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
