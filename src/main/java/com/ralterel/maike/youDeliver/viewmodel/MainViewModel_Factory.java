/*
 * Builds MainViewModel from Providers of UserInfoProvider, LoginProvider and FtpHelper. create
 * stores the Providers, and each get() resolves them and constructs a new view model. newInstance
 * builds one directly from resolved objects.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.ftp.FtpHelper;
import com.ralterel.maike.youDeliver.provider.LoginProvider;
import com.ralterel.maike.youDeliver.provider.UserInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<LoginProvider> loginProvider;

  private final Provider<FtpHelper> ftpHelperProvider;

  public MainViewModel_Factory(Provider<UserInfoProvider> userInfoProvider,
      Provider<LoginProvider> loginProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    this.userInfoProvider = userInfoProvider;
    this.loginProvider = loginProvider;
    this.ftpHelperProvider = ftpHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Order matches the MainViewModel constructor: user info, login, FTP helper. This differs from
    // LaunchViewModel_Factory, where login comes before user info, so the two orders cannot be
    // copied between factories.
    return new MainViewModel(userInfoProvider.get(), loginProvider.get(), ftpHelperProvider.get());
  }

  public static MainViewModel_Factory create(Provider<UserInfoProvider> userInfoProvider,
      Provider<LoginProvider> loginProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    return new MainViewModel_Factory(userInfoProvider, loginProvider, ftpHelperProvider);
  }

  public static MainViewModel newInstance(UserInfoProvider userInfoProvider,
      LoginProvider loginProvider,
      FtpHelper ftpHelper) {
    return new MainViewModel(userInfoProvider, loginProvider, ftpHelper);
  }
}
