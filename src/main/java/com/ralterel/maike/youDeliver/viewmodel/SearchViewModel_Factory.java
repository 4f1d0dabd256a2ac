/*
 * Supplies SearchViewModel objects built from a SearchProvider and a CustomDownloadProvider.
 * create stores the two Providers, and get() resolves both per call. newInstance skips the
 * Providers when the caller already holds the dependencies.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider;
import com.ralterel.maike.youDeliver.provider.SearchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchProvider> searchProvider;

  /**
   * The same dependency type that DownloadViewModel_Factory and OnlineViewModel_Factory resolve
   * for downloads.
   */
  private final Provider<CustomDownloadProvider> customDownloadProvider;

  public SearchViewModel_Factory(Provider<SearchProvider> searchProvider,
      Provider<CustomDownloadProvider> customDownloadProvider) {
    this.searchProvider = searchProvider;
    this.customDownloadProvider = customDownloadProvider;
  }

  @Override
  public SearchViewModel get() {
    // The search dependency comes first and the download dependency second, as the constructor
    // expects; each call yields a new view model.
    return new SearchViewModel(searchProvider.get(), customDownloadProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchProvider> searchProvider,
      Provider<CustomDownloadProvider> customDownloadProvider) {
    return new SearchViewModel_Factory(searchProvider, customDownloadProvider);
  }

  public static SearchViewModel newInstance(SearchProvider searchProvider,
      CustomDownloadProvider customDownloadProvider) {
    return new SearchViewModel(searchProvider, customDownloadProvider);
  }
}
