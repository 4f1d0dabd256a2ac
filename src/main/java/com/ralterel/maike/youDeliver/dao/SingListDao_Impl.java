/*
 * Implements SingListDao. An EntityInsertionAdapter maps each SingerListBean onto the five columns
 * of the Singer table through one INSERT OR REPLACE statement. Every public method runs its insert
 * inside a transaction that commits only when no exception escapes. The Singer table holds this
 * bean, while the Singer class is stored in Sing_sort.
 */
package com.ralterel.maike.youDeliver.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.ralterel.maike.youDeliver.model.SingerListBean;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class SingListDao_Impl implements SingListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSingerListBean;

  public SingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSingerListBean = new EntityInsertionAdapter<SingerListBean>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order sets the indexes that bind uses: 1 pid, 2 avatar, 3
        // keyWordInitialSpell, 4 name, 5 serverId. Reordering the columns needs matching changes
        // there.
        return "INSERT OR REPLACE INTO `Singer`(`pid`,`avatar`,`keyWordInitialSpell`,`name`,`serverId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SingerListBean value) {
        // Each of the four string fields is checked for null and stored as SQL NULL when it is
        // absent.
        if (value.getPid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPid());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getKeyWordInitialSpell() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyWordInitialSpell());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // serverId is bound as an integer with no null branch.
        stmt.bindLong(5, value.getServerId());
      }
    };
  }

  @Override
  public Long insert(SingerListBean singerListBean) {
    // The commit happens only if insertAndReturnId returns. An exception skips
    // setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfSingerListBean.insertAndReturnId(singerListBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(SingerListBean... singerListBeans) {
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction, so its rows are written all together or not at
      // all.
      List<Long> _result = __insertionAdapterOfSingerListBean.insertAndReturnIdsList(singerListBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<SingerListBean> singerListBeans) {
    __db.beginTransaction();
    try {
      // List form of the batch insert, with the same all-or-nothing transaction.
      List<Long> _result = __insertionAdapterOfSingerListBean.insertAndReturnIdsList(singerListBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
