/*
 * Builds LocalProviderImpl objects for Dagger from four providers: JNI, file, database and
 * FtpHelper. get() resolves all four at call time and hands them to newInstance in that fixed
 * order, and newInstance passes them unchanged to the constructor. create only wraps the providers
 * in a new factory, so nothing is resolved until get() runs.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.ftp.FtpHelper;
import com.ralterel.maike.youDeliver.provider.DatabaseProvider;
import com.ralterel.maike.youDeliver.provider.FileProvider;
import com.ralterel.maike.youDeliver.provider.JniProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalProviderImpl_Factory implements Factory<LocalProviderImpl> {
  private final Provider<JniProvider> jniProvider;

  private final Provider<FileProvider> fileProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<FtpHelper> ftpHelperProvider;

  public LocalProviderImpl_Factory(Provider<JniProvider> jniProvider,
      Provider<FileProvider> fileProvider, Provider<DatabaseProvider> databaseProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    this.jniProvider = jniProvider;
    this.fileProvider = fileProvider;
    this.databaseProvider = databaseProvider;
    this.ftpHelperProvider = ftpHelperProvider;
  }

  @Override
  public LocalProviderImpl get() {
    // Each call resolves every provider anew. Whether the resulting values are shared depends on
    // the providers' own bindings, not on this factory.
    return newInstance(jniProvider.get(), fileProvider.get(), databaseProvider.get(), ftpHelperProvider.get());
  }

  public static LocalProviderImpl_Factory create(Provider<JniProvider> jniProvider,
      Provider<FileProvider> fileProvider, Provider<DatabaseProvider> databaseProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    return new LocalProviderImpl_Factory(jniProvider, fileProvider, databaseProvider, ftpHelperProvider);
  }

  public static LocalProviderImpl newInstance(JniProvider jniProvider, FileProvider fileProvider,
      DatabaseProvider databaseProvider, FtpHelper ftpHelper) {
    return new LocalProviderImpl(jniProvider, fileProvider, databaseProvider, ftpHelper);
  }
}
