/*
 * Supplies PlayListProviderImpl objects to Dagger. The class needs no dependencies, so create
 * returns one shared factory, and each get() builds a new provider.
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayListProviderImpl_Factory implements Factory<PlayListProviderImpl> {
  private static final PlayListProviderImpl_Factory INSTANCE = new PlayListProviderImpl_Factory();

  @Override
  public PlayListProviderImpl get() {
    return newInstance();
  }

  public static PlayListProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static PlayListProviderImpl newInstance() {
    return new PlayListProviderImpl();
  }
}
