/*
 * Supplies SearchProviderImpl objects to Dagger. create wraps a SecurityProvider provider, and
 * each get() asks it for a current value and passes that to the constructor through newInstance,
 * so every call builds a new search provider.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.provider.SecurityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchProviderImpl_Factory implements Factory<SearchProviderImpl> {
  private final Provider<SecurityProvider> securityProvider;

  public SearchProviderImpl_Factory(Provider<SecurityProvider> securityProvider) {
    this.securityProvider = securityProvider;
  }

  @Override
  public SearchProviderImpl get() {
    return newInstance(securityProvider.get());
  }

  public static SearchProviderImpl_Factory create(Provider<SecurityProvider> securityProvider) {
    return new SearchProviderImpl_Factory(securityProvider);
  }

  public static SearchProviderImpl newInstance(SecurityProvider securityProvider) {
    return new SearchProviderImpl(securityProvider);
  }
}
