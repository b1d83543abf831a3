/*
 * Injects EnvironmentSwitchActivity with a presenter from the stored provider. The assignment goes
 * through BaseActivity_MembersInjector because the presenter field belongs to the base activity
 * class.
 */
package com.obvodor.foreclosure.aboratory.mvp.ui.activity;

import com.obvodor.foreclosure.aboratory.mvp.presenter.EnvironmentSwitchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentSwitchActivity_MembersInjector implements MembersInjector<EnvironmentSwitchActivity> {
  private final Provider<EnvironmentSwitchPresenter> mPresenterProvider;

  public EnvironmentSwitchActivity_MembersInjector(
      Provider<EnvironmentSwitchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnvironmentSwitchActivity> create(
      Provider<EnvironmentSwitchPresenter> mPresenterProvider) {
    return new EnvironmentSwitchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnvironmentSwitchActivity instance) {
    // Makes one provider call per injection; whether repeated injections share a presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
