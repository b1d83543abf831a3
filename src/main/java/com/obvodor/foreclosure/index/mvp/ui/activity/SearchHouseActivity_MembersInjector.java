/*
 * Supplies a SearchHouseActivity with its presenter: create wraps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and stores it through the base
 * activity's presenter injector.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import com.obvodor.foreclosure.index.mvp.presenter.SearchHousePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchHouseActivity_MembersInjector implements MembersInjector<SearchHouseActivity> {
  private final Provider<SearchHousePresenter> mPresenterProvider;

  public SearchHouseActivity_MembersInjector(Provider<SearchHousePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchHouseActivity> create(
      Provider<SearchHousePresenter> mPresenterProvider) {
    return new SearchHouseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchHouseActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether activities
    // receive the same presenter or a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
