/*
 * Builds DownloadViewModel instances by pulling a CustomDownloadProvider from the stored Provider
 * on each get() call. newInstance skips the Provider and takes a CustomDownloadProvider the caller
 * already holds.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<CustomDownloadProvider> downloadProvider;

  public DownloadViewModel_Factory(Provider<CustomDownloadProvider> downloadProvider) {
    this.downloadProvider = downloadProvider;
  }

  @Override
  public DownloadViewModel get() {
    // The Provider is queried anew on every call, so each get() returns a distinct view model.
    return new DownloadViewModel(downloadProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<CustomDownloadProvider> downloadProvider) {
    return new DownloadViewModel_Factory(downloadProvider);
  }

  public static DownloadViewModel newInstance(CustomDownloadProvider downloadProvider) {
    return new DownloadViewModel(downloadProvider);
  }
}
