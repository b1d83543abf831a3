/*
 * Supplies a ScanActivity with its presenter: create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and stores it through the base
 * activity's presenter injector.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import com.obvodor.foreclosure.index.mvp.presenter.ScansPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ScansPresenter> mPresenterProvider;

  public ScanActivity_MembersInjector(Provider<ScansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<ScansPresenter> mPresenterProvider) {
    return new ScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
