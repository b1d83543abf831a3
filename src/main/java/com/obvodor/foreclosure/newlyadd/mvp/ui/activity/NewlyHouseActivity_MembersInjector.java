/*
 * Gives NewlyHouseActivity its presenter: each injectMembers call takes one presenter from the
 * provider and stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obvodor.foreclosure.newlyadd.mvp.ui.activity;

import com.obvodor.foreclosure.newlyadd.mvp.presenter.NewlyHousePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewlyHouseActivity_MembersInjector implements MembersInjector<NewlyHouseActivity> {
  private final Provider<NewlyHousePresenter> mPresenterProvider;

  public NewlyHouseActivity_MembersInjector(Provider<NewlyHousePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewlyHouseActivity> create(
      Provider<NewlyHousePresenter> mPresenterProvider) {
    return new NewlyHouseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewlyHouseActivity instance) {
    // Whether get() returns a new presenter or a shared one depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
