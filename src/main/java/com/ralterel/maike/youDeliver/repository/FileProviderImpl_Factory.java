/*
 * Creates FileProviderImpl objects for Dagger without dependencies. create returns one shared
 * factory, and each get() itself constructs a new instance.
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileProviderImpl_Factory implements Factory<FileProviderImpl> {
  private static final FileProviderImpl_Factory INSTANCE = new FileProviderImpl_Factory();

  @Override
  public FileProviderImpl get() {
    return newInstance();
  }

  public static FileProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static FileProviderImpl newInstance() {
    return new FileProviderImpl();
  }
}
