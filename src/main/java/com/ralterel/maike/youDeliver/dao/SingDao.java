/*
 * Declares insert-only Room access for Singer rows. On a conflict the existing row is replaced,
 * and each method returns the row ID, or one ID per entity, of what it wrote.
 */
package com.ralterel.maike.youDeliver.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;

import com.ralterel.maike.youDeliver.model.Singer;

import java.util.List;

@Dao
public interface SingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Singer singer);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(Singer... singers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<Singer> singers);
}
