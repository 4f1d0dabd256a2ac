/*
 * Backs the local songs screen. It loads saved songs from DatabaseProvider into LiveData and sends
 * deletes, uploads and native music lookups to LocalProvider and JniProvider. Results and load
 * errors are written to the private _songs and _error, and views read them only through songs and
 * error. Subscriptions made here are tracked with addDisposable, while the upload, delete and
 * lookup methods return streams for the caller to subscribe to.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.util.Log
import com.ralterel.maike.youDeliver.ftp.FtpHelper
import com.ralterel.maike.youDeliver.ftp.UploadStatus
import com.ralterel.maike.youDeliver.model.LocalViewContentModel
import com.ralterel.maike.youDeliver.model.MultUploadStatus
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.DatabaseProvider
import com.ralterel.maike.youDeliver.provider.JniProvider
import com.ralterel.maike.youDeliver.provider.LocalProvider
import com.ralterel.maike.youDeliver.ui.base.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class LocalViewModel @Inject constructor(
    private var databaseProvider: DatabaseProvider,
    private var localProvider: LocalProvider,
    private var jniProvider: JniProvider,
    private val ftpHelper: FtpHelper
) : BaseViewModel() {
    private val _songs: MutableLiveData<List<LocalViewContentModel>> = MutableLiveData()
    val songs: LiveData<List<LocalViewContentModel>> get() = _songs

    private val _error: MutableLiveData<String> = MutableLiveData()
    val error: LiveData<String> get() = _error

    /**
     * Loads every saved song. postValue lets this run on whatever thread the provider emits on. A
     * null error message is posted as the text "null".
     */
    fun getList() {
        addDisposable(databaseProvider.getList().map {
            ArrayList<LocalViewContentModel>().apply { it.forEach { add(LocalViewContentModel(it)) } }
        }.subscribe({
            _songs.postValue(it)
        }, {
            _error.postValue(it.message.toString())
        }))
    }

    /**
     * Paged load: start and page go to the provider unchanged. Mapping runs on io and the result
     * is assigned on the main thread, which setting value requires. Each page replaces the whole
     * list in _songs instead of adding to it.
     */
    fun getList(start: Int, page: Int) {
        addDisposable(databaseProvider.getList(start, page)
            .observeOn(Schedulers.io())
            .map {
                it.map { LocalViewContentModel(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _songs.value = it
            }, {
                _error.value = it.message
            }))
    }


    fun delete(songbeans: List<SongBean>): Observable<Boolean> = localProvider.deleteFiles(songbeans)

    fun uploads(songbeans: List<SongBean>): Observable<MultUploadStatus> {
        Log.e("${javaClass.simpleName}uploads", songbeans.size.toString())
        return localProvider.uploads(songbeans)
    }

    /**
     * Changes each progress event in place. An event whose uploadSize equals the song's length
     * gets the lyrics length added to both counts. One equal to the lyrics length gets the song
     * length added to totalSize only. Example with a 900-byte song, 100-byte lyrics and totalSize
     * 900: the event 900/900 becomes 1000/1000. If both files have the same length, the first
     * branch wins.
     */
    fun upload(songBean: SongBean): Observable<UploadStatus> =
        localProvider.upload(songBean).map {
            var song = File(songBean.downloadUrl)
            var lrc = File(songBean.lyricsUrl)
            // Once one of the two files is done, count the other one into the progress totals
            if (it.uploadSize == song.length()) {
                it.totalSize += lrc.length()
                it.uploadSize += lrc.length()
            } else if (it.uploadSize == lrc.length()) {
                it.totalSize += song.length()
            }
            it
        }

    fun findMusic(fileName: String): Single<Boolean> = jniProvider.findMusic(fileName)
    fun isMusicExist(fileName:String):Single<Boolean>  = jniProvider.isMusicExit(fileName)

    /**
     * Completable.complete() with observeOn(io) only serves to run the connection check and close
     * on an io thread, keeping FTP work off the calling thread.
     */
    fun disConnect() {
        addDisposable(Completable.complete()
            .observeOn(Schedulers.io())
            .subscribe {
                if (ftpHelper.isConnect()) ftpHelper.disConnect()
            })
    }

}
