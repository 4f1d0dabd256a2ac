/*
 * Builds CustomDownloadProviderImpl objects for Dagger from two providers, one for the download
 * provider and one for the database provider. Each get() asks both providers for a value at call
 * time and passes them, download first, to newInstance, which calls the constructor directly.
 * create only wraps the two providers in a new factory, so nothing is resolved until get() runs.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.provider.DatabaseProvider;
import com.ralterel.maike.youDeliver.provider.DownLoadProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomDownloadProviderImpl_Factory implements Factory<CustomDownloadProviderImpl> {
  private final Provider<DownLoadProvider> downloadProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public CustomDownloadProviderImpl_Factory(Provider<DownLoadProvider> downloadProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.downloadProvider = downloadProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomDownloadProviderImpl get() {
    // Providers are resolved here rather than in the constructor, so each get() receives whatever
    // instances the bound providers hand out at that moment and builds a new object.
    return newInstance(downloadProvider.get(), databaseProvider.get());
  }

  public static CustomDownloadProviderImpl_Factory create(
      Provider<DownLoadProvider> downloadProvider, Provider<DatabaseProvider> databaseProvider) {
    return new CustomDownloadProviderImpl_Factory(downloadProvider, databaseProvider);
  }

  public static CustomDownloadProviderImpl newInstance(DownLoadProvider downloadProvider,
      DatabaseProvider databaseProvider) {
    return new CustomDownloadProviderImpl(downloadProvider, databaseProvider);
  }
}
