/*
 * Supplies ChangeBindActivity with its presenter. The provider is kept from construction, and each
 * injectMembers call takes a presenter from it. That presenter is stored in the activity's
 * mPresenter field through BaseActivity_MembersInjector.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import com.obvodor.foreclosure.login.mvp.presenter.ChangeBindPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBindActivity_MembersInjector implements MembersInjector<ChangeBindActivity> {
  private final Provider<ChangeBindPresenter> mPresenterProvider;

  public ChangeBindActivity_MembersInjector(Provider<ChangeBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeBindActivity> create(
      Provider<ChangeBindPresenter> mPresenterProvider) {
    return new ChangeBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeBindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
