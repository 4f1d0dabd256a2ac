/*
 * Supplies UserProviderImpl instances to Dagger. Each one is built from a SecurityProvider that is
 * taken from the held provider when get is called.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.provider.SecurityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProviderImpl_Factory implements Factory<UserProviderImpl> {
  private final Provider<SecurityProvider> securityProvider;

  public UserProviderImpl_Factory(Provider<SecurityProvider> securityProvider) {
    this.securityProvider = securityProvider;
  }

  @Override
  public UserProviderImpl get() {
    // Nothing is cached, so each call produces a separate UserProviderImpl.
    return new UserProviderImpl(securityProvider.get());
  }

  public static UserProviderImpl_Factory create(Provider<SecurityProvider> securityProvider) {
    return new UserProviderImpl_Factory(securityProvider);
  }

  /**
   * Skips the provider step when the caller already has the SecurityProvider.
   */
  public static UserProviderImpl newInstance(SecurityProvider securityProvider) {
    return new UserProviderImpl(securityProvider);
  }
}
