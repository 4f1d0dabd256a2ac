/*
 * Dagger factory for JniProviderImpl. A single factory instance is shared, and both get and
 * newInstance build a new object on every call.
 */
package com.ralterel.maike.youDeliver.provider;

import dagger.internal.Factory;

public final class JniProviderImpl_Factory implements Factory<JniProviderImpl> {
  private static final JniProviderImpl_Factory INSTANCE = new JniProviderImpl_Factory();

  @Override
  public JniProviderImpl get() {
    return new JniProviderImpl();
  }

  public static JniProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static JniProviderImpl newInstance() {
    return new JniProviderImpl();
  }
}
