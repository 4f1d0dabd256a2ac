/*
 * Supplies SortViewModel objects from a Provider of SortProvider, resolved on each get() call.
 * create wraps the Provider, and newInstance takes a ready SortProvider.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.SortProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortViewModel_Factory implements Factory<SortViewModel> {
  private final Provider<SortProvider> providerProvider;

  public SortViewModel_Factory(Provider<SortProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SortViewModel get() {
    // Every call constructs a new SortViewModel around the SortProvider that the Provider returns.
    return new SortViewModel(providerProvider.get());
  }

  public static SortViewModel_Factory create(Provider<SortProvider> providerProvider) {
    return new SortViewModel_Factory(providerProvider);
  }

  public static SortViewModel newInstance(SortProvider provider) {
    return new SortViewModel(provider);
  }
}
