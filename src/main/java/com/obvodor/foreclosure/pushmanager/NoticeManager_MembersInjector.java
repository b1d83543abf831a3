/*
 * Fills NoticeManager's appManager field. injectMembers takes one AppManager from the provider per
 * call and hands it to the static injectAppManager, which assigns the field directly. show gets
 * its AppManager from the AppComponent instead of from this field, so it works whether or not this
 * injector has run.
 */
package com.obvodor.foreclosure.pushmanager;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeManager_MembersInjector implements MembersInjector<NoticeManager> {
  private final Provider<AppManager> appManagerProvider;

  public NoticeManager_MembersInjector(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NoticeManager> create(
      Provider<AppManager> appManagerProvider) {
    return new NoticeManager_MembersInjector(appManagerProvider);
  }

  @Override
  public void injectMembers(NoticeManager instance) {
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(NoticeManager instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
