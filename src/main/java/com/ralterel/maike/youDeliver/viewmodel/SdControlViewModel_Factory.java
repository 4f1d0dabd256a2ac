/*
 * Builds SdControlViewModel from Providers of JniProvider, FtpProvider and FtpHelper. create keeps
 * them, and get() resolves them on every call and returns a new view model. newInstance constructs
 * one directly from resolved objects.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.ftp.FtpHelper;
import com.ralterel.maike.youDeliver.provider.FtpProvider;
import com.ralterel.maike.youDeliver.provider.JniProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdControlViewModel_Factory implements Factory<SdControlViewModel> {
  private final Provider<JniProvider> jniProvider;

  private final Provider<FtpProvider> ftpProvider;

  /**
   * The same FtpHelper Provider type that LocalViewModel_Factory and MainViewModel_Factory take.
   */
  private final Provider<FtpHelper> ftpHelperProvider;

  public SdControlViewModel_Factory(Provider<JniProvider> jniProvider,
      Provider<FtpProvider> ftpProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    this.jniProvider = jniProvider;
    this.ftpProvider = ftpProvider;
    this.ftpHelperProvider = ftpHelperProvider;
  }

  @Override
  public SdControlViewModel get() {
    // FtpProvider and FtpHelper are both passed, in that order after JniProvider, because the
    // constructor takes them as separate parameters of distinct types.
    return new SdControlViewModel(jniProvider.get(), ftpProvider.get(), ftpHelperProvider.get());
  }

  public static SdControlViewModel_Factory create(Provider<JniProvider> jniProvider,
      Provider<FtpProvider> ftpProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    return new SdControlViewModel_Factory(jniProvider, ftpProvider, ftpHelperProvider);
  }

  public static SdControlViewModel newInstance(JniProvider jniProvider, FtpProvider ftpProvider,
      FtpHelper ftpHelper) {
    return new SdControlViewModel(jniProvider, ftpProvider, ftpHelper);
  }
}
