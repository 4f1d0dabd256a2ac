/*
 * Supplies SorProviderImpl instances to Dagger and reads the FileProvider from the held provider
 * at the moment get is called.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.provider.FileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SorProviderImpl_Factory implements Factory<SorProviderImpl> {
  private final Provider<FileProvider> fileProvider;

  public SorProviderImpl_Factory(Provider<FileProvider> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public SorProviderImpl get() {
    // Nothing is cached here, so every call builds a new SorProviderImpl.
    return new SorProviderImpl(fileProvider.get());
  }

  public static SorProviderImpl_Factory create(Provider<FileProvider> fileProvider) {
    return new SorProviderImpl_Factory(fileProvider);
  }

  /**
   * Construction path for callers that already hold a FileProvider.
   */
  public static SorProviderImpl newInstance(FileProvider fileProvider) {
    return new SorProviderImpl(fileProvider);
  }
}
