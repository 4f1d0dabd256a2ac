/*
 * Builds SingerProviderImpl instances for Dagger's object graph by taking an Application and a
 * FileProvider from the two held providers each time one is requested.
 */
package com.ralterel.maike.youDeliver.repository;

import android.app.Application;

import com.ralterel.maike.youDeliver.provider.FileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingerProviderImpl_Factory implements Factory<SingerProviderImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileProvider> fileProvider;

  public SingerProviderImpl_Factory(
      Provider<Application> applicationProvider, Provider<FileProvider> fileProvider) {
    this.applicationProvider = applicationProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public SingerProviderImpl get() {
    // Both providers are queried on every call, so each get returns a new SingerProviderImpl.
    // Whether the Application and FileProvider inside it are shared depends on how those providers
    // are scoped.
    return new SingerProviderImpl(applicationProvider.get(), fileProvider.get());
  }

  public static SingerProviderImpl_Factory create(
      Provider<Application> applicationProvider, Provider<FileProvider> fileProvider) {
    return new SingerProviderImpl_Factory(applicationProvider, fileProvider);
  }

  /**
   * Builds the object directly for callers that already hold both dependencies, without going
   * through the providers.
   */
  public static SingerProviderImpl newInstance(Application application, FileProvider fileProvider) {
    return new SingerProviderImpl(application, fileProvider);
  }
}
