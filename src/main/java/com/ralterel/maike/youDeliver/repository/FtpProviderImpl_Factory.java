/*
 * Builds FtpProviderImpl objects for Dagger from a JniProvider provider and an FtpHelper provider.
 * Each get() asks both providers for their current values and passes them, JNI first, to
 * newInstance, which calls the constructor. create merely wraps the providers.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.ftp.FtpHelper;
import com.ralterel.maike.youDeliver.provider.JniProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FtpProviderImpl_Factory implements Factory<FtpProviderImpl> {
  private final Provider<JniProvider> jniProvider;

  private final Provider<FtpHelper> ftpHelperProvider;

  public FtpProviderImpl_Factory(Provider<JniProvider> jniProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    this.jniProvider = jniProvider;
    this.ftpHelperProvider = ftpHelperProvider;
  }

  @Override
  public FtpProviderImpl get() {
    // The arguments follow the constructor's parameter order, so the two providers must not be
    // swapped.
    return newInstance(jniProvider.get(), ftpHelperProvider.get());
  }

  public static FtpProviderImpl_Factory create(Provider<JniProvider> jniProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    return new FtpProviderImpl_Factory(jniProvider, ftpHelperProvider);
  }

  public static FtpProviderImpl newInstance(JniProvider jniProvider, FtpHelper ftpHelper) {
    return new FtpProviderImpl(jniProvider, ftpHelper);
  }
}
