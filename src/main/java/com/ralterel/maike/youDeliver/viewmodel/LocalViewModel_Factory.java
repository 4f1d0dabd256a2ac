/*
 * Assembles LocalViewModel from four dependencies: DatabaseProvider, LocalProvider, JniProvider
 * and FtpHelper. create stores four Providers, and get() resolves all of them and passes them to
 * the constructor. newInstance does the same with objects the caller already has.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.ftp.FtpHelper;
import com.ralterel.maike.youDeliver.provider.DatabaseProvider;
import com.ralterel.maike.youDeliver.provider.JniProvider;
import com.ralterel.maike.youDeliver.provider.LocalProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalViewModel_Factory implements Factory<LocalViewModel> {
  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<LocalProvider> localProvider;

  private final Provider<JniProvider> jniProvider;

  private final Provider<FtpHelper> ftpHelperProvider;

  public LocalViewModel_Factory(Provider<DatabaseProvider> databaseProvider,
      Provider<LocalProvider> localProvider,
      Provider<JniProvider> jniProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    this.databaseProvider = databaseProvider;
    this.localProvider = localProvider;
    this.jniProvider = jniProvider;
    this.ftpHelperProvider = ftpHelperProvider;
  }

  @Override
  public LocalViewModel get() {
    // The four Providers are read in the constructor's parameter order: database, local,
    // JniProvider, then FtpHelper. All four types differ, so passing them in a different order
    // fails to compile rather than misrouting a dependency.
    return new LocalViewModel(databaseProvider.get(), localProvider.get(), jniProvider.get(), ftpHelperProvider.get());
  }

  public static LocalViewModel_Factory create(Provider<DatabaseProvider> databaseProvider,
      Provider<LocalProvider> localProvider,
      Provider<JniProvider> jniProvider,
      Provider<FtpHelper> ftpHelperProvider) {
    return new LocalViewModel_Factory(databaseProvider, localProvider, jniProvider, ftpHelperProvider);
  }

  public static LocalViewModel newInstance(DatabaseProvider databaseProvider,
      LocalProvider localProvider,
      JniProvider jniProvider,
      FtpHelper ftpHelper) {
    return new LocalViewModel(databaseProvider, localProvider, jniProvider, ftpHelper);
  }
}
