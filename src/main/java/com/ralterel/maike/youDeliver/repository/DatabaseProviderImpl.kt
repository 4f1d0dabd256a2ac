/*
 * Wraps SongDao calls in RxJava types, running queries on the io scheduler; delete and deletes
 * call the DAO directly on the caller's thread.
 */
package com.ralterel.maike.youDeliver.repository

import android.util.Log

import com.ralterel.maike.youDeliver.dao.SongDao
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.DatabaseProvider

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * 实现SqlDao
 */
class DatabaseProviderImpl @Inject constructor(val songDao: SongDao) : DatabaseProvider {
    /**
     * Unlike the paged query, results are delivered on the Android main thread.
     */
    override fun getList(): Maybe<MutableList<SongBean>> {
        return songDao.getAll().map {
            it.toMutableList()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The offset is start times page, so start 2 with page 20 skips 40 rows; results stay on the
     * io thread.
     */
    override fun getList(start: Int, page: Int): Maybe<MutableList<SongBean>> {
        Log.e("===start===", "${start * page}")
        return songDao.getAll(start * page, page).map {
            it.toMutableList()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The result is the Long returned by the DAO insert; a null bean throws right away, not
     * through the Single.
     */
    override fun insert(songBean: SongBean?): Single<Long> {
        return Single.just(songBean!!)
                .map { songDao.insert(songBean) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun delete(songBean: SongBean?) {
        songDao.delete(songBean?.id ?: -1, songBean?.serverId!!)
    }

    fun deletes(songBeans: List<SongBean>) {
        songDao.deleteAll(songBeans)
    }
}
