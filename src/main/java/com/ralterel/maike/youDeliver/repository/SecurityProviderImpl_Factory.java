/*
 * Supplies SecurityProviderImpl objects to Dagger. With no dependencies, create returns one shared
 * factory, and each get() constructs a fresh instance itself.
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityProviderImpl_Factory implements Factory<SecurityProviderImpl> {
  private static final SecurityProviderImpl_Factory INSTANCE = new SecurityProviderImpl_Factory();

  @Override
  public SecurityProviderImpl get() {
    return newInstance();
  }

  public static SecurityProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static SecurityProviderImpl newInstance() {
    return new SecurityProviderImpl();
  }
}
