/*
 * Produces OnlineViewModel instances from Providers of OnlineProvider, DatabaseProvider and
 * CustomDownloadProvider. create keeps the three Providers, and get() resolves each one and
 * constructs a new view model per call. newInstance does the same from objects already in hand.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider;
import com.ralterel.maike.youDeliver.provider.DatabaseProvider;
import com.ralterel.maike.youDeliver.provider.OnlineProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineViewModel_Factory implements Factory<OnlineViewModel> {
  private final Provider<OnlineProvider> providerProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  /**
   * The third dependency, which OnlineViewModel uses for song downloads and download records.
   */
  private final Provider<CustomDownloadProvider> downLoadProvider;

  public OnlineViewModel_Factory(Provider<OnlineProvider> providerProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<CustomDownloadProvider> downLoadProvider) {
    this.providerProvider = providerProvider;
    this.databaseProvider = databaseProvider;
    this.downLoadProvider = downLoadProvider;
  }

  @Override
  public OnlineViewModel get() {
    // Argument order is online, database, download, mirroring the OnlineViewModel constructor.
    // Since all three types differ, a swapped order fails to compile rather than misrouting a
    // dependency.
    return new OnlineViewModel(providerProvider.get(), databaseProvider.get(), downLoadProvider.get());
  }

  public static OnlineViewModel_Factory create(Provider<OnlineProvider> providerProvider,
      Provider<DatabaseProvider> databaseProvider,
      Provider<CustomDownloadProvider> downLoadProvider) {
    return new OnlineViewModel_Factory(providerProvider, databaseProvider, downLoadProvider);
  }

  public static OnlineViewModel newInstance(OnlineProvider provider,
      DatabaseProvider databaseProvider,
      CustomDownloadProvider downLoadProvider) {
    return new OnlineViewModel(provider, databaseProvider, downLoadProvider);
  }
}
