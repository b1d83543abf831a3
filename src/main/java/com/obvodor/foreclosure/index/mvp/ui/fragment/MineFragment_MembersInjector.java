package com.obvodor.foreclosure.index.mvp.ui.fragment;

import com.obvodor.foreclosure.index.mvp.presenter.MinePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter. Whether each injection gets a new presenter depends on the
 * provider's own scope.
 */
@SuppressWarnings("ALL")
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  /**
   * Supplies the presenter; get() is called on every injection.
   */
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Fills the presenter field declared on the base fragment, so MineFragment needs no field of
    // its own for it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
