/*
 * Declares the Room database over three entity classes at schema version 3. It exposes one
 * abstract accessor per DAO, and a concrete subclass supplies those accessors.
 */
package com.ralterel.maike.youDeliver.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.ralterel.maike.youDeliver.dao.SingDao;
import com.ralterel.maike.youDeliver.dao.SingListDao;
import com.ralterel.maike.youDeliver.dao.SongDao;
import com.ralterel.maike.youDeliver.model.Singer;
import com.ralterel.maike.youDeliver.model.SingerListBean;
import com.ralterel.maike.youDeliver.model.SongBean;

/**
 * Changing the entity list or columns requires raising this version and supplying a migration for
 * existing installs.
 */
@Database(entities = {SongBean.class, Singer.class, SingerListBean.class},version = 3)
public abstract class AppDatabase extends RoomDatabase {
   public abstract SongDao songDao();
   public abstract SingDao SingDao();
   public abstract SingListDao SingListDao();

}
