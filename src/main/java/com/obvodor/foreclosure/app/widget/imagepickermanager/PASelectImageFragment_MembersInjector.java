/*
 * Dagger members injector for PASelectImageFragment. Each injectMembers call takes one presenter
 * from the provider and sets it on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter. The static create method is a shorthand for the
 * constructor.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PASelectImageFragment_MembersInjector<P extends IPresenter> implements MembersInjector<PASelectImageFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public PASelectImageFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<PASelectImageFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new PASelectImageFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(PASelectImageFragment<P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
