/*
 * Stores SongBean objects in a Song table and reads them back. Each write runs inside a database
 * transaction, and each read is wrapped in an RxJava Maybe. Inserts, updates and deletes by entity
 * go through three statement adapters built once in the constructor. Their bind methods copy the
 * bean's fields onto SQL placeholders in a fixed column order, and a fourth shared statement
 * deletes by two integer keys. The two read methods run their SELECT only when the Maybe is
 * subscribed, map every cursor row back to a SongBean through its constructor, and close the
 * cursor before returning. Every member works against the one RoomDatabase passed in, and every
 * write method opens its own transaction on it.
 */
package com.ralterel.maike.youDeliver.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.ralterel.maike.youDeliver.model.SongBean;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no row data itself: each method either builds a statement or reuses one of the four built
 * below, runs it against __db, and returns a count, row ids or mapped beans.
 */
public class SongDao_Impl implements SongDao {
  /**
   * Database that every adapter and query below runs against; the beginTransaction,
   * setTransactionSuccessful and endTransaction calls in the write methods are all made on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE, so a row that conflicts on a unique key is replaced
   * by the new bean instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSongBean;

  /**
   * Deletes one row per bean, matched only by id; every other field of the bean is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSongBean;

  /**
   * Rewrites all 18 columns of the row whose id equals the bean's id; UPDATE OR ABORT makes a
   * constraint violation abort the statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSongBean;

  /**
   * Delete statement with two placeholders. It is acquired and released around each call of
   * delete(int, int) so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SongDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongBean = new EntityInsertionAdapter<SongBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: id is 1, fileSize 7,
        // serverId 13 and isDownLoad 18, and the other columns keep their listed positions.
        return "INSERT OR REPLACE INTO `Song`(`id`,`artist`,`assistDownloadUrl`,`dataUrl`,`disPayName`,`downloadUrl`,`fileSize`,`hide`,`keyWordFullSpell`,`keyWordInitialSpell`,`lyricsUrl`,`mimeType`,`serverId`,`song_cover`,`sourcesType`,`title`,`uniqFlag`,`isDownLoad`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongBean value) {
        // Every reference-typed field gets a null branch, so a null field is stored as SQL NULL
        // rather than being handed to bindString or bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArtist());
        }
        if (value.getAssistDownloadUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssistDownloadUrl());
        }
        if (value.getDataUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataUrl());
        }
        if (value.getDisPayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisPayName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        // fileSize, like serverId at index 13, is bound straight from its getter with no null
        // branch.
        stmt.bindLong(7, value.getFileSize());
        if (value.getHide() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHide());
        }
        if (value.getKeyWordFullSpell() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKeyWordFullSpell());
        }
        if (value.getKeyWordInitialSpell() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKeyWordInitialSpell());
        }
        if (value.getLyricsUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLyricsUrl());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMimeType());
        }
        stmt.bindLong(13, value.getServerId());
        if (value.getSong_cover() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSong_cover());
        }
        if (value.getSourcesType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSourcesType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        if (value.getUniqFlag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUniqFlag());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers below turn
        // it back with != 0.
        final int _tmp;
        _tmp = value.isDownLoad() ? 1 : 0;
        stmt.bindLong(18, _tmp);
      }
    };
    this.__deletionAdapterOfSongBean = new EntityDeletionOrUpdateAdapter<SongBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. A bean with a null id binds NULL, and since id = NULL is never
        // true in SQL, it deletes nothing and counts 0.
        return "DELETE FROM `Song` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSongBean = new EntityDeletionOrUpdateAdapter<SongBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 19 in the WHERE clause repeats the id. The SET list assigns id from the same
        // bean, so the matched row keeps its id.
        return "UPDATE OR ABORT `Song` SET `id` = ?,`artist` = ?,`assistDownloadUrl` = ?,`dataUrl` = ?,`disPayName` = ?,`downloadUrl` = ?,`fileSize` = ?,`hide` = ?,`keyWordFullSpell` = ?,`keyWordInitialSpell` = ?,`lyricsUrl` = ?,`mimeType` = ?,`serverId` = ?,`song_cover` = ?,`sourcesType` = ?,`title` = ?,`uniqFlag` = ?,`isDownLoad` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArtist());
        }
        if (value.getAssistDownloadUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssistDownloadUrl());
        }
        if (value.getDataUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataUrl());
        }
        if (value.getDisPayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisPayName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        stmt.bindLong(7, value.getFileSize());
        if (value.getHide() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHide());
        }
        if (value.getKeyWordFullSpell() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKeyWordFullSpell());
        }
        if (value.getKeyWordInitialSpell() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKeyWordInitialSpell());
        }
        if (value.getLyricsUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLyricsUrl());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMimeType());
        }
        stmt.bindLong(13, value.getServerId());
        if (value.getSong_cover() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSong_cover());
        }
        if (value.getSourcesType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSourcesType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        if (value.getUniqFlag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUniqFlag());
        }
        final int _tmp;
        _tmp = value.isDownLoad() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        // The id is bound a second time, for the WHERE placeholder; a null id here matches no row,
        // so handle reports 0 rows updated.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is compared with id and placeholder 2 with serverId.
        final String _query = "delete FROM Song WHERE id=? and serverId= ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one bean in its own transaction and returns the row id SQLite reports. If
   * the insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
   * back, so no partial write remains.
   */
  @Override
  public long insert(SongBean person) {
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSongBean.insertAndReturnId(person);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(SongBean... persons) {
    // All beans go in one transaction, so a failure on any bean rolls back the ones already
    // written; the returned list holds one row id per bean.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSongBean.insertAndReturnIdsList(persons);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs form but takes a List.
   */
  @Override
  public List<Long> insertAll(List<SongBean> persons) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSongBean.insertAndReturnIdsList(persons);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(SongBean songBean) {
    // handle returns the number of rows the DELETE removed, which is added to a total starting at
    // 0; a bean whose id matches no row gives 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSongBean.handle(songBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds songserverId to the id placeholder and playListId to the serverId placeholder, then runs
   * the shared statement. The row count from executeUpdateDelete is not returned.
   */
  @Override
  public void delete(int songserverId, int playListId) {
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends, so it goes back to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, songserverId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, playListId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int update(SongBean songBean) {
    // Returns the number of rows changed, which is 0 when no row has the bean's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfSongBean.handle(songBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(SongBean... persons) {
    // handleMultiple runs the update once per bean inside one transaction and sums the changed
    // rows; for example, three beans where one has no matching row give 2.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfSongBean.handleMultiple(persons);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<SongBean> persons) {
    // Same as the varargs form but takes a List; one failing bean rolls back the updates already
    // made for the others.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfSongBean.handleMultiple(persons);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(SongBean... persons) {
    // Deletes each bean by id in one transaction. A bean listed twice counts once: the first
    // delete removes the row, the second finds none and adds 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSongBean.handleMultiple(persons);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(List<SongBean> persons) {
    // Same as the varargs form but takes a List.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSongBean.handleMultiple(persons);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<SongBean>> getAll() {
    // The query is built when getAll is called but runs only when the Maybe is subscribed, on
    // whatever thread the subscription runs on.
    final String _sql = "SELECT * FROM Song";
    // Acquired with 0 bound arguments. It stays held until the callable is finalized, so each
    // subscription runs the same statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SongBean>>() {
      @Override
      public List<SongBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is absent from the result, and that failure
          // reaches the subscriber as the Maybe's error.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("artist");
          final int _cursorIndexOfAssistDownloadUrl = _cursor.getColumnIndexOrThrow("assistDownloadUrl");
          final int _cursorIndexOfDataUrl = _cursor.getColumnIndexOrThrow("dataUrl");
          final int _cursorIndexOfDisPayName = _cursor.getColumnIndexOrThrow("disPayName");
          final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
          final int _cursorIndexOfHide = _cursor.getColumnIndexOrThrow("hide");
          final int _cursorIndexOfKeyWordFullSpell = _cursor.getColumnIndexOrThrow("keyWordFullSpell");
          final int _cursorIndexOfKeyWordInitialSpell = _cursor.getColumnIndexOrThrow("keyWordInitialSpell");
          final int _cursorIndexOfLyricsUrl = _cursor.getColumnIndexOrThrow("lyricsUrl");
          final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfSongCover = _cursor.getColumnIndexOrThrow("song_cover");
          final int _cursorIndexOfSourcesType = _cursor.getColumnIndexOrThrow("sourcesType");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfUniqFlag = _cursor.getColumnIndexOrThrow("uniqFlag");
          final int _cursorIndexOfIsDownLoad = _cursor.getColumnIndexOrThrow("isDownLoad");
          // Presizes the list to the row count. An empty table yields an empty list, and because
          // call() never returns null, the Maybe emits that list rather than completing empty.
          final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SongBean _item;
            final Integer _tmpId;
            // id is the only column checked for NULL, because it is held as an Integer and may
            // stay null; the other columns are read directly.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpArtist;
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            final String _tmpAssistDownloadUrl;
            _tmpAssistDownloadUrl = _cursor.getString(_cursorIndexOfAssistDownloadUrl);
            final String _tmpDataUrl;
            _tmpDataUrl = _cursor.getString(_cursorIndexOfDataUrl);
            final String _tmpDisPayName;
            _tmpDisPayName = _cursor.getString(_cursorIndexOfDisPayName);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            final int _tmpFileSize;
            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            final String _tmpHide;
            _tmpHide = _cursor.getString(_cursorIndexOfHide);
            final String _tmpKeyWordFullSpell;
            _tmpKeyWordFullSpell = _cursor.getString(_cursorIndexOfKeyWordFullSpell);
            final String _tmpKeyWordInitialSpell;
            _tmpKeyWordInitialSpell = _cursor.getString(_cursorIndexOfKeyWordInitialSpell);
            final String _tmpLyricsUrl;
            _tmpLyricsUrl = _cursor.getString(_cursorIndexOfLyricsUrl);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final String _tmpSong_cover;
            _tmpSong_cover = _cursor.getString(_cursorIndexOfSongCover);
            final String _tmpSourcesType;
            _tmpSourcesType = _cursor.getString(_cursorIndexOfSourcesType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUniqFlag;
            _tmpUniqFlag = _cursor.getString(_cursorIndexOfUniqFlag);
            final boolean _tmpIsDownLoad;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDownLoad);
            // Any nonzero stored value reads as true, so the 1 written by bind comes back true and
            // 0 comes back false.
            _tmpIsDownLoad = _tmp != 0;
            // The argument order must match the SongBean constructor's parameters; swapping two
            // String columns would still compile but would silently mix up fields.
            _item = new SongBean(_tmpId,_tmpArtist,_tmpAssistDownloadUrl,_tmpDataUrl,_tmpDisPayName,_tmpDownloadUrl,_tmpFileSize,_tmpHide,_tmpKeyWordFullSpell,_tmpKeyWordInitialSpell,_tmpLyricsUrl,_tmpMimeType,_tmpServerId,_tmpSong_cover,_tmpSourcesType,_tmpTitle,_tmpUniqFlag,_tmpIsDownLoad);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or the bean
          // constructor throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to RoomSQLiteQuery's pool only when this callable is finalized by the
        // garbage collector, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<SongBean>> getAll(int page, int propertyCount) {
    // SQLite reads LIMIT a,b as skip a rows and then return at most b. So page is an offset in
    // rows: page=20 and propertyCount=10 return the 21st through 30th rows by ascending id, and
    // page=0 starts at the first row.
    final String _sql = "SELECT * FROM Song ORDER BY id ASC LIMIT ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both values are bound when getAll is called, not when the Maybe is subscribed, so every
    // subscription reads the same window.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    _statement.bindLong(_argIndex, propertyCount);
    return Maybe.fromCallable(new Callable<List<SongBean>>() {
      @Override
      public List<SongBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The row mapping below matches getAll() exactly, so a change to how one column is
          // handled has to be made in both methods.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("artist");
          final int _cursorIndexOfAssistDownloadUrl = _cursor.getColumnIndexOrThrow("assistDownloadUrl");
          final int _cursorIndexOfDataUrl = _cursor.getColumnIndexOrThrow("dataUrl");
          final int _cursorIndexOfDisPayName = _cursor.getColumnIndexOrThrow("disPayName");
          final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
          final int _cursorIndexOfHide = _cursor.getColumnIndexOrThrow("hide");
          final int _cursorIndexOfKeyWordFullSpell = _cursor.getColumnIndexOrThrow("keyWordFullSpell");
          final int _cursorIndexOfKeyWordInitialSpell = _cursor.getColumnIndexOrThrow("keyWordInitialSpell");
          final int _cursorIndexOfLyricsUrl = _cursor.getColumnIndexOrThrow("lyricsUrl");
          final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
          final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("serverId");
          final int _cursorIndexOfSongCover = _cursor.getColumnIndexOrThrow("song_cover");
          final int _cursorIndexOfSourcesType = _cursor.getColumnIndexOrThrow("sourcesType");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfUniqFlag = _cursor.getColumnIndexOrThrow("uniqFlag");
          final int _cursorIndexOfIsDownLoad = _cursor.getColumnIndexOrThrow("isDownLoad");
          final List<SongBean> _result = new ArrayList<SongBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SongBean _item;
            final Integer _tmpId;
            // As in getAll(), id alone gets a NULL check because it lands in an Integer.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpArtist;
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            final String _tmpAssistDownloadUrl;
            _tmpAssistDownloadUrl = _cursor.getString(_cursorIndexOfAssistDownloadUrl);
            final String _tmpDataUrl;
            _tmpDataUrl = _cursor.getString(_cursorIndexOfDataUrl);
            final String _tmpDisPayName;
            _tmpDisPayName = _cursor.getString(_cursorIndexOfDisPayName);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            final int _tmpFileSize;
            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
            final String _tmpHide;
            _tmpHide = _cursor.getString(_cursorIndexOfHide);
            final String _tmpKeyWordFullSpell;
            _tmpKeyWordFullSpell = _cursor.getString(_cursorIndexOfKeyWordFullSpell);
            final String _tmpKeyWordInitialSpell;
            _tmpKeyWordInitialSpell = _cursor.getString(_cursorIndexOfKeyWordInitialSpell);
            final String _tmpLyricsUrl;
            _tmpLyricsUrl = _cursor.getString(_cursorIndexOfLyricsUrl);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final int _tmpServerId;
            _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
            final String _tmpSong_cover;
            _tmpSong_cover = _cursor.getString(_cursorIndexOfSongCover);
            final String _tmpSourcesType;
            _tmpSourcesType = _cursor.getString(_cursorIndexOfSourcesType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUniqFlag;
            _tmpUniqFlag = _cursor.getString(_cursorIndexOfUniqFlag);
            final boolean _tmpIsDownLoad;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDownLoad);
            _tmpIsDownLoad = _tmp != 0;
            // Same positional constructor call as in getAll(); the column order must stay in step
            // with SongBean's parameters.
            _item = new SongBean(_tmpId,_tmpArtist,_tmpAssistDownloadUrl,_tmpDataUrl,_tmpDisPayName,_tmpDownloadUrl,_tmpFileSize,_tmpHide,_tmpKeyWordFullSpell,_tmpKeyWordInitialSpell,_tmpLyricsUrl,_tmpMimeType,_tmpServerId,_tmpSong_cover,_tmpSourcesType,_tmpTitle,_tmpUniqFlag,_tmpIsDownLoad);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as in getAll(): the two bound arguments stay on this statement
        // until the callable is finalized.
        _statement.release();
      }
    });
  }
}
