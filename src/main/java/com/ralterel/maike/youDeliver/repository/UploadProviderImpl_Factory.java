/*
 * Supplies UploadProviderImpl instances to Dagger. The target has no dependencies, so one shared,
 * stateless factory serves every request.
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

public final class UploadProviderImpl_Factory implements Factory<UploadProviderImpl> {
  private static final UploadProviderImpl_Factory INSTANCE = new UploadProviderImpl_Factory();

  @Override
  public UploadProviderImpl get() {
    return new UploadProviderImpl();
  }

  /**
   * Always hands back the same INSTANCE, while get still builds a new UploadProviderImpl on each
   * call.
   */
  public static UploadProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static UploadProviderImpl newInstance() {
    return new UploadProviderImpl();
  }
}
