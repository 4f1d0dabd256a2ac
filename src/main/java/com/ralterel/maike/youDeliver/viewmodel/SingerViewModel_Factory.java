/*
 * Creates SingerViewModel from a Provider of SingerProvider, resolving it on each get() call so
 * every call returns a new view model. newInstance takes an already resolved SingerProvider.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.SingerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerViewModel_Factory implements Factory<SingerViewModel> {
  /**
   * The only dependency; the constructor and create do nothing beyond storing it.
   */
  private final Provider<SingerProvider> providerProvider;

  public SingerViewModel_Factory(Provider<SingerProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SingerViewModel get() {
    return new SingerViewModel(providerProvider.get());
  }

  public static SingerViewModel_Factory create(Provider<SingerProvider> providerProvider) {
    return new SingerViewModel_Factory(providerProvider);
  }

  public static SingerViewModel newInstance(SingerProvider provider) {
    return new SingerViewModel(provider);
  }
}
