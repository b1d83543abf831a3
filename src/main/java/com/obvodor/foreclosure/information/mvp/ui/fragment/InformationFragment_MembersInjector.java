/*
 * Performs field injection for InformationFragment. It holds a presenter provider and, on each
 * injectMembers call, fetches one presenter and hands it to BaseFragment_MembersInjector, which
 * sets the fragment's mPresenter.
 */
package com.obvodor.foreclosure.information.mvp.ui.fragment;

import com.obvodor.foreclosure.information.mvp.presenter.InformationPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("dep-ann")
public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<InformationPresenter> mPresenterProvider;

  public InformationFragment_MembersInjector(Provider<InformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<InformationPresenter> mPresenterProvider) {
    return new InformationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // The provider is queried on every injection. Whether the fragment receives a new or a shared
    // presenter therefore depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
