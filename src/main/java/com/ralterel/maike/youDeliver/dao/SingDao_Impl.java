/*
 * Implements SingDao on a RoomDatabase. One EntityInsertionAdapter holds the INSERT OR REPLACE
 * statement and binds each Singer into it, and each public method wraps its insert in a
 * transaction. A Singer writes only its initial_py column, into table Sing_sort.
 */
package com.ralterel.maike.youDeliver.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.ralterel.maike.youDeliver.model.Singer;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class SingDao_Impl implements SingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSinger;

  public SingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter prepares this statement and calls bind once for each entity to fill
    // its single placeholder.
    this.__insertionAdapterOfSinger = new EntityInsertionAdapter<Singer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Sing_sort`(`initial_py`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Singer value) {
        // A null initial_py is stored as SQL NULL.
        if (value.getInitial_py() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInitial_py());
        }
      }
    };
  }

  @Override
  public Long insert(Singer singer) {
    // setTransactionSuccessful runs only if the insert returns normally; endTransaction in finally
    // then commits, or rolls back if an exception skipped that call.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfSinger.insertAndReturnId(singer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(Singer... singers) {
    __db.beginTransaction();
    try {
      // All singers go in one transaction, so a failure partway through leaves none of them
      // written.
      List<Long> _result = __insertionAdapterOfSinger.insertAndReturnIdsList(singers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<Singer> singers) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSinger.insertAndReturnIdsList(singers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
