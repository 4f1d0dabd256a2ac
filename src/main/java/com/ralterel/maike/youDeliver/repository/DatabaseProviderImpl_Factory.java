/*
 * Supplies DatabaseProviderImpl objects to Dagger by asking the held SongDao provider for a DAO on
 * each get() and passing it to the constructor through newInstance. create just wraps the
 * provider.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.dao.SongDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseProviderImpl_Factory implements Factory<DatabaseProviderImpl> {
  private final Provider<SongDao> songDaoProvider;

  public DatabaseProviderImpl_Factory(Provider<SongDao> songDaoProvider) {
    this.songDaoProvider = songDaoProvider;
  }

  @Override
  public DatabaseProviderImpl get() {
    // Nothing is cached here, so two get() calls build two separate objects.
    return newInstance(songDaoProvider.get());
  }

  public static DatabaseProviderImpl_Factory create(Provider<SongDao> songDaoProvider) {
    return new DatabaseProviderImpl_Factory(songDaoProvider);
  }

  public static DatabaseProviderImpl newInstance(SongDao songDao) {
    return new DatabaseProviderImpl(songDao);
  }
}
