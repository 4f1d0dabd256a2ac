/*
 * Creates LaunchViewModel from two Providers, one for LoginProvider and one for UserInfoProvider,
 * and resolves both each time get() runs. newInstance skips the Providers and takes ready objects.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.LoginProvider;
import com.ralterel.maike.youDeliver.provider.UserInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<LoginProvider> loginProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public LaunchViewModel_Factory(Provider<LoginProvider> loginProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.loginProvider = loginProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public LaunchViewModel get() {
    // Arguments follow constructor order, login first and user info second. Both Providers are
    // queried on every call, so each result is a new view model.
    return new LaunchViewModel(loginProvider.get(), userInfoProvider.get());
  }

  public static LaunchViewModel_Factory create(Provider<LoginProvider> loginProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new LaunchViewModel_Factory(loginProvider, userInfoProvider);
  }

  public static LaunchViewModel newInstance(LoginProvider loginProvider,
      UserInfoProvider userInfoProvider) {
    return new LaunchViewModel(loginProvider, userInfoProvider);
  }
}
