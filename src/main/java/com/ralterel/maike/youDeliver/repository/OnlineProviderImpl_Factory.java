/*
 * Supplies OnlineProviderImpl objects to Dagger. With no dependencies, create returns one shared
 * factory, and every get() constructs a new instance.
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineProviderImpl_Factory implements Factory<OnlineProviderImpl> {
  private static final OnlineProviderImpl_Factory INSTANCE = new OnlineProviderImpl_Factory();

  @Override
  public OnlineProviderImpl get() {
    return newInstance();
  }

  public static OnlineProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static OnlineProviderImpl newInstance() {
    return new OnlineProviderImpl();
  }
}
