/*
 * Room DAO for the song table: whole and paged reads, ordered by song_name, come back as RxJava
 * Maybe, while inserts, deletes and updates run synchronously and return new row IDs or
 * affected-row counts. The last method deletes nothing but sets statue to 3 on matching rows.
 */
package com.ralterel.maike.youDeliver.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.ralterel.maike.youDeliver.model.SongBean
import io.reactivex.Maybe

@Dao
interface SongDao {
    /**
     * page is the LIMIT and start the OFFSET, so getAll(20, 10) skips 20 rows and returns rows 21
     * to 30 by name.
     */
    @Query("SELECT * FROM song order by song_name LIMIT :page offset :start")
    fun getAll(start: Int, page: Int): Maybe<List<SongBean>>

    @Query("SELECT * FROM song order by song_name")
    fun getAll(): Maybe<List<SongBean>>

    @Insert
    fun insertAll(vararg songs: SongBean): List<Long>

    @Insert
    fun insertAll(songs: List<SongBean>): List<Long>

    @Insert
    fun insert(song: SongBean): Long

    @Delete
    fun delete(song: SongBean): Int

    @Delete
    fun deleteAll(vararg songs: SongBean): Int

    @Delete
    fun deleteAll(songs: List<SongBean>): Int

    @Update
    fun update(songBean: SongBean): Int

    @Update
    fun updateAll(songs: List<SongBean>): Int

    @Update
    fun updateAll(vararg songs: SongBean): Int

    /**
     * Matching rows stay in the table, and both getAll queries still return them because neither
     * filters on statue.
     */
    @Query("UPDATE song SET statue=3 WHERE uid LIKE :uid AND server_id LIKE :serverId")
    fun delete(uid: Int, serverId: Int)
}
