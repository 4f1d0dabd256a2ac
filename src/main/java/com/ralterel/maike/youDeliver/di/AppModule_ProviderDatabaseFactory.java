/*
 * Adapts the module's providerDatabase method to a Dagger Factory. The Application comes from an
 * injected provider, and the module builds the AppDatabase from it.
 */
package com.ralterel.maike.youDeliver.di;

import android.app.Application;

import com.ralterel.maike.youDeliver.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "CheckReturnValue"})
public final class AppModule_ProviderDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProviderDatabaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application provider is read on every call, and nothing is cached here, so each get runs
    // the module method again.
    return providerDatabase(module, applicationProvider.get());
  }

  public static AppModule_ProviderDatabaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProviderDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase providerDatabase(AppModule instance, Application application) {
    // A null database from the module ends in NullPointerException with this message rather than
    // reaching injected fields.
    return Preconditions.checkNotNull(instance.providerDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
