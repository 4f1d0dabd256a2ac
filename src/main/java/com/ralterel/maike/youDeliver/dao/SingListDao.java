/*
 * Declares insert-only Room access for SingerListBean rows, and each insert replaces any existing
 * row it conflicts with. A single insert returns one row ID, and a bulk insert returns a list with
 * one ID for each entity.
 */
package com.ralterel.maike.youDeliver.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;

import com.ralterel.maike.youDeliver.model.SingerListBean;

import java.util.List;

@Dao
public interface SingListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(SingerListBean singerListBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(SingerListBean... singerListBeans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<SingerListBean> singerListBeans);
}
