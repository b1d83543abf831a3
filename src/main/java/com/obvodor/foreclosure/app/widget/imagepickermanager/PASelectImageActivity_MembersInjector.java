/*
 * Dagger members injector for PASelectImageActivity. Each injectMembers call takes one presenter
 * from the provider and sets it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter. The static create method is a shorthand for the
 * constructor.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PASelectImageActivity_MembersInjector<P extends IPresenter> implements MembersInjector<PASelectImageActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public PASelectImageActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<PASelectImageActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new PASelectImageActivity_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(PASelectImageActivity<P> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
