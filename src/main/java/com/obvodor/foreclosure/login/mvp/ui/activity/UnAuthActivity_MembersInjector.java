/*
 * Gives an UnAuthActivity its presenter. injectMembers takes a value from the presenter provider
 * and stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import com.obvodor.foreclosure.login.mvp.presenter.UnAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnAuthActivity_MembersInjector implements MembersInjector<UnAuthActivity> {
  private final Provider<UnAuthPresenter> mPresenterProvider;

  public UnAuthActivity_MembersInjector(Provider<UnAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnAuthActivity> create(Provider<UnAuthPresenter> mPresenterProvider) {
    return new UnAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnAuthActivity instance) {
    // Whether each call yields a new presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
