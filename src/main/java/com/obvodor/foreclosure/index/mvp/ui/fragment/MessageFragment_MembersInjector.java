/*
 * Dagger members injector for MessageFragment. injectMembers takes a presenter from the provider
 * on each call and sets it through the base fragment's injectMPresenter, so the fragment holds
 * whatever instance the provider yields at that moment.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import com.obvodor.foreclosure.index.mvp.presenter.MessagePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
