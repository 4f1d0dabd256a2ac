/*
 * Supplies LoginProviderImpl objects to Dagger. With no dependencies, create returns one shared
 * factory, and every get() constructs a new provider.
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginProviderImpl_Factory implements Factory<LoginProviderImpl> {
  private static final LoginProviderImpl_Factory INSTANCE = new LoginProviderImpl_Factory();

  @Override
  public LoginProviderImpl get() {
    return newInstance();
  }

  public static LoginProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static LoginProviderImpl newInstance() {
    return new LoginProviderImpl();
  }
}
