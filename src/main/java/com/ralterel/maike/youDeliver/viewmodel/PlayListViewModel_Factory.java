/*
 * Creates PlayListViewModel from Providers of PlayListProvider, DownLoadProvider and
 * DatabaseProvider. create stores the Providers, and get() resolves all three and builds a new
 * view model each call. newInstance builds one from objects the caller supplies.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.DatabaseProvider;
import com.ralterel.maike.youDeliver.provider.DownLoadProvider;
import com.ralterel.maike.youDeliver.provider.PlayListProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListViewModel_Factory implements Factory<PlayListViewModel> {
  /**
   * Resolves the PlayListProvider that getPlayList queries for each page.
   */
  private final Provider<PlayListProvider> providerProvider;

  private final Provider<DownLoadProvider> downLoadProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public PlayListViewModel_Factory(Provider<PlayListProvider> providerProvider,
      Provider<DownLoadProvider> downLoadProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.providerProvider = providerProvider;
    this.downLoadProvider = downLoadProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlayListViewModel get() {
    // Order is play list, download, database, matching the PlayListViewModel constructor. The
    // download dependency here is DownLoadProvider, a different type from the
    // CustomDownloadProvider that OnlineViewModel_Factory uses.
    return new PlayListViewModel(providerProvider.get(), downLoadProvider.get(), databaseProvider.get());
  }

  public static PlayListViewModel_Factory create(Provider<PlayListProvider> providerProvider,
      Provider<DownLoadProvider> downLoadProvider,
      Provider<DatabaseProvider> databaseProvider) {
    return new PlayListViewModel_Factory(providerProvider, downLoadProvider, databaseProvider);
  }

  public static PlayListViewModel newInstance(PlayListProvider provider,
      DownLoadProvider downLoadProvider, DatabaseProvider databaseProvider) {
    return new PlayListViewModel(provider, downLoadProvider, databaseProvider);
  }
}
