/*
 * Builds DownLoadProviderImpl instances for Dagger: create() wraps a Retrofit provider, and get()
 * pulls a Retrofit from it and hands it to newInstance().
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownLoadProviderImpl_Factory implements Factory<DownLoadProviderImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public DownLoadProviderImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownLoadProviderImpl get() {
    // Each call asks the provider anew, so the provider's own scoping decides whether the Retrofit
    // is shared.
    return newInstance(retrofitProvider.get());
  }

  public static DownLoadProviderImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new DownLoadProviderImpl_Factory(retrofitProvider);
  }

  public static DownLoadProviderImpl newInstance(Retrofit retrofit) {
    return new DownLoadProviderImpl(retrofit);
  }
}
