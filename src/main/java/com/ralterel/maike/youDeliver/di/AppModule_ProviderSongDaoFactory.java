/*
 * Adapts the module's providerSongDao method to a Dagger Factory. The database comes from an
 * injected provider, and the module derives the SongDao from it.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.dao.SongDao;
import com.ralterel.maike.youDeliver.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "CheckReturnValue"})
public final class AppModule_ProviderSongDaoFactory implements Factory<SongDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProviderSongDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SongDao get() {
    // dbProvider is queried on every call, so the DAO belongs to whichever AppDatabase that
    // provider returns at that moment.
    return providerSongDao(module, dbProvider.get());
  }

  public static AppModule_ProviderSongDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProviderSongDaoFactory(module, dbProvider);
  }

  public static SongDao providerSongDao(AppModule instance, AppDatabase db) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providerSongDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
