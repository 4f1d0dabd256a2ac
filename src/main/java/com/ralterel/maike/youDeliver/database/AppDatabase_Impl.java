/*
 * Implements the Room database. createOpenHelper wires a RoomOpenHelper delegate that creates the
 * Song, Sing_sort and Singer tables on first open and checks them after migrations. On each open
 * it stores the handle and starts invalidation tracking before running builder callbacks.
 * clearAllTables empties all three tables in one transaction. The DAO accessors each build one
 * instance lazily, bound to this database and guarded by its monitor.
 */
package com.ralterel.maike.youDeliver.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.ralterel.maike.youDeliver.dao.SingDao;
import com.ralterel.maike.youDeliver.dao.SingDao_Impl;
import com.ralterel.maike.youDeliver.dao.SingListDao;
import com.ralterel.maike.youDeliver.dao.SingListDao_Impl;
import com.ralterel.maike.youDeliver.dao.SongDao;
import com.ralterel.maike.youDeliver.dao.SongDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("all")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO built inside the synchronized block on one thread is seen fully
   * constructed by the unlocked null check on another; null until first requested.
   */
  private volatile SongDao _songDao;

  private volatile SingDao _singDao;

  private volatile SingListDao _singListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 matches the @Database version. The first trailing string is the schema identity
    // that createAllTables writes into room_master_table, and RoomOpenHelper compares the stored
    // value with it on open. The second string is an older-format identity that is also accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every Song column except id is NOT NULL, so SQLite rejects a row that leaves any of them
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `artist` TEXT NOT NULL, `assistDownloadUrl` TEXT NOT NULL, `dataUrl` TEXT NOT NULL, `disPayName` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `hide` TEXT NOT NULL, `keyWordFullSpell` TEXT NOT NULL, `keyWordInitialSpell` TEXT NOT NULL, `lyricsUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `serverId` INTEGER NOT NULL, `song_cover` TEXT NOT NULL, `sourcesType` TEXT NOT NULL, `title` TEXT NOT NULL, `uniqFlag` TEXT NOT NULL, `isDownLoad` INTEGER NOT NULL)");
        // The unique index means two Song rows can never share a serverId; inserting a second row
        // with serverId 7 violates the constraint unless the statement resolves conflicts.
        _db.execSQL("CREATE UNIQUE INDEX `index_Song_serverId` ON `Song` (`serverId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sing_sort` (`initial_py` TEXT NOT NULL, PRIMARY KEY(`initial_py`))");
        _db.execSQL("CREATE  INDEX `index_Sing_sort_initial_py` ON `Sing_sort` (`initial_py`)");
        // Singer rows are keyed by serverId; pid is only indexed, so several rows may share one
        // pid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Singer` (`pid` TEXT NOT NULL, `avatar` TEXT, `keyWordInitialSpell` TEXT, `name` TEXT, `serverId` INTEGER NOT NULL, PRIMARY KEY(`serverId`))");
        _db.execSQL("CREATE  INDEX `index_Singer_pid` ON `Singer` (`pid`)");
        // The master table holds a single row with id 42, and INSERT OR REPLACE overwrites it
        // rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"30a0b4cfa44851360244362f8f92f231\")");
      }

      // Drops only the three entity tables; room_master_table survives and is rewritten when
      // createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Song`");
        _db.execSQL("DROP TABLE IF EXISTS `Sing_sort`");
        _db.execSQL("DROP TABLE IF EXISTS `Singer`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added on the builder, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and tracking is initialised before the builder callbacks run, so
        // those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each table, builds the expected TableInfo, reads the actual one, and throws
      // IllegalStateException showing both on any mismatch, so an incomplete migration stops the
      // open instead of failing later in queries.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSong = new HashMap<String, TableInfo.Column>(18);
        // Arguments are name, SQL type, not-null flag and primary-key position, where 0 means not
        // in the key; id is the only nullable Song column and key column 1.
        _columnsSong.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSong.put("artist", new TableInfo.Column("artist", "TEXT", true, 0));
        _columnsSong.put("assistDownloadUrl", new TableInfo.Column("assistDownloadUrl", "TEXT", true, 0));
        _columnsSong.put("dataUrl", new TableInfo.Column("dataUrl", "TEXT", true, 0));
        _columnsSong.put("disPayName", new TableInfo.Column("disPayName", "TEXT", true, 0));
        _columnsSong.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0));
        _columnsSong.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0));
        _columnsSong.put("hide", new TableInfo.Column("hide", "TEXT", true, 0));
        _columnsSong.put("keyWordFullSpell", new TableInfo.Column("keyWordFullSpell", "TEXT", true, 0));
        _columnsSong.put("keyWordInitialSpell", new TableInfo.Column("keyWordInitialSpell", "TEXT", true, 0));
        _columnsSong.put("lyricsUrl", new TableInfo.Column("lyricsUrl", "TEXT", true, 0));
        _columnsSong.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0));
        _columnsSong.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0));
        _columnsSong.put("song_cover", new TableInfo.Column("song_cover", "TEXT", true, 0));
        _columnsSong.put("sourcesType", new TableInfo.Column("sourcesType", "TEXT", true, 0));
        _columnsSong.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsSong.put("uniqFlag", new TableInfo.Column("uniqFlag", "TEXT", true, 0));
        _columnsSong.put("isDownLoad", new TableInfo.Column("isDownLoad", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSong = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSong = new HashSet<TableInfo.Index>(1);
        // The unique flag must agree with the unique CREATE INDEX above; a migration that builds a
        // plain index on serverId fails this check.
        _indicesSong.add(new TableInfo.Index("index_Song_serverId", true, Arrays.asList("serverId")));
        final TableInfo _infoSong = new TableInfo("Song", _columnsSong, _foreignKeysSong, _indicesSong);
        final TableInfo _existingSong = TableInfo.read(_db, "Song");
        if (! _infoSong.equals(_existingSong)) {
          throw new IllegalStateException("Migration didn't properly handle Song(com.ralterel.maike.youDeliver.model.SongBean).\n"
                  + " Expected:\n" + _infoSong + "\n"
                  + " Found:\n" + _existingSong);
        }
        final HashMap<String, TableInfo.Column> _columnsSing = new HashMap<String, TableInfo.Column>(1);
        _columnsSing.put("initial_py", new TableInfo.Column("initial_py", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSing = new HashSet<TableInfo.Index>(1);
        _indicesSing.add(new TableInfo.Index("index_Sing_sort_initial_py", false, Arrays.asList("initial_py")));
        final TableInfo _infoSing = new TableInfo("Sing_sort", _columnsSing, _foreignKeysSing, _indicesSing);
        final TableInfo _existingSing = TableInfo.read(_db, "Sing_sort");
        if (! _infoSing.equals(_existingSing)) {
          throw new IllegalStateException("Migration didn't properly handle Sing_sort(com.ralterel.maike.youDeliver.model.Singer).\n"
                  + " Expected:\n" + _infoSing + "\n"
                  + " Found:\n" + _existingSing);
        }
        final HashMap<String, TableInfo.Column> _columnsSinger = new HashMap<String, TableInfo.Column>(5);
        _columnsSinger.put("pid", new TableInfo.Column("pid", "TEXT", true, 0));
        // avatar, keyWordInitialSpell and name are the only nullable Singer columns, so a
        // migration must create them without NOT NULL.
        _columnsSinger.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsSinger.put("keyWordInitialSpell", new TableInfo.Column("keyWordInitialSpell", "TEXT", false, 0));
        _columnsSinger.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSinger.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSinger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSinger = new HashSet<TableInfo.Index>(1);
        _indicesSinger.add(new TableInfo.Index("index_Singer_pid", false, Arrays.asList("pid")));
        final TableInfo _infoSinger = new TableInfo("Singer", _columnsSinger, _foreignKeysSinger, _indicesSinger);
        final TableInfo _existingSinger = TableInfo.read(_db, "Singer");
        if (! _infoSinger.equals(_existingSinger)) {
          throw new IllegalStateException("Migration didn't properly handle Singer(com.ralterel.maike.youDeliver.model.SingerListBean).\n"
                  + " Expected:\n" + _infoSinger + "\n"
                  + " Found:\n" + _existingSinger);
        }
      }
    }, "30a0b4cfa44851360244362f8f92f231", "a34a9adba89dccdf57f54e9486a5baaa");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these table names can be observed; a new entity table must be listed here, or changes
    // to it notify nobody.
    return new InvalidationTracker(this, "Song","Sing_sort","Singer");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls all
      // three back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Song`");
      _db.execSQL("DELETE FROM `Sing_sort`");
      _db.execSQL("DELETE FROM `Singer`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete; the full checkpoint copies write-ahead log pages into the
      // main file, and the cursor is closed at once because only that side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when a caller's transaction is still open
      // the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SongDao songDao() {
    // The fast path skips the lock once the DAO exists. The second check inside synchronized stops
    // two threads from each building one, so every caller gets the same SongDao.
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          _songDao = new SongDao_Impl(this);
        }
        return _songDao;
      }
    }
  }

  @Override
  public SingDao SingDao() {
    // Same single-instance pattern, sharing the lock on this database with the other accessors.
    if (_singDao != null) {
      return _singDao;
    } else {
      synchronized(this) {
        if(_singDao == null) {
          _singDao = new SingDao_Impl(this);
        }
        return _singDao;
      }
    }
  }

  @Override
  public SingListDao SingListDao() {
    if (_singListDao != null) {
      return _singListDao;
    } else {
      synchronized(this) {
        if(_singListDao == null) {
          _singListDao = new SingListDao_Impl(this);
        }
        return _singListDao;
      }
    }
  }
}
