/*
 * Supplies FeedbackViewModel objects from a Provider of FeedbackProvider. create wraps the
 * Provider once, and get() resolves it on each call.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.FeedbackProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackProvider> providerProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // A fresh view model is built on every call, holding whatever FeedbackProvider the Provider
    // yields at that moment.
    return new FeedbackViewModel(providerProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<FeedbackProvider> providerProvider) {
    return new FeedbackViewModel_Factory(providerProvider);
  }

  public static FeedbackViewModel newInstance(FeedbackProvider provider) {
    return new FeedbackViewModel(provider);
  }
}
