/*
 * Downloads a song together with its lyrics through the download provider, then stores the
 * finished song in the database. For a DownloadWork, each status is rewritten so that progress
 * covers both files. downloadSuccess replaces the bean's remote URLs with local paths in place,
 * inserts the bean and posts the new row through an EventBus PlusEvent.
 */
package com.ralterel.maike.youDeliver.repository

import android.util.Log

import com.ralterel.maike.youDeliver.event.PlusEvent
import com.ralterel.maike.youDeliver.model.DownloadWork
import com.ralterel.maike.youDeliver.model.LocalViewContentModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider
import com.ralterel.maike.youDeliver.provider.DatabaseProvider
import com.ralterel.maike.youDeliver.provider.DownLoadProvider
import com.ralterel.maike.youDeliver.util.CACHE_PATH

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import zlc.season.rxdownload2.entity.DownloadRecord
import zlc.season.rxdownload2.entity.DownloadStatus

/**
 * 下载中心
 */
class CustomDownloadProviderImpl @Inject constructor(
        private var downloadProvider: DownLoadProvider,
        internal var databaseProvider: DatabaseProvider

) : CustomDownloadProvider {
    /**
     * 下载
     */
    override fun downloadSong(songBean: SongBean): Observable<DownloadStatus> {
        // The local name is the last URL segment with "?attname=" removed, so ".../a.1.mp3" gives
        // "a.1.mp3".
        val songName = songBean.downloadUrl.split("/").last().replace("?attname=", "")
        val lyricName = songBean.lyricsUrl.split("/").last().replace("?attname=", "")
        // A name containing ".1." is saved with that dot dropped, so "a.1.mp3" becomes "a1.mp3";
        // the two downloads run at once and their statuses interleave.
        return Observable.merge(
                downloadProvider.downloadFile(songBean.lyricsUrl,
                        if ("""(.*)\.1\.(.*)""".toRegex().containsMatchIn(lyricName)) lyricName.replace(".1.", "1.") else lyricName,
                        CACHE_PATH),
                downloadProvider.downloadFile(songBean.downloadUrl,
                        if ("""(.*)\.1\.(.*)""".toRegex().containsMatchIn(songName)) songName.replace(".1.", "1.") else songName,
                        CACHE_PATH))
    }

    /**
     * 下载歌曲
     */
    override fun downloadSong(downloadWork: DownloadWork): Observable<DownloadStatus> {
        return Observable.just(downloadWork)
                .observeOn(Schedulers.io())
                .flatMap { localDownload ->
                    localDownload.let {
                        // The lyric size is fetched first on the io scheduler, because the status
                        // mapping below needs it to tell lyric statuses from song statuses.
                        return@flatMap downloadProvider.getRemoteFileSize(it.songBean.lyricsUrl)
                    }
                }
                .map {
                    downloadWork.lyrSize = it
                    downloadWork
                }
                .flatMap {
                    return@flatMap downloadSong(it.songBean)
                }
                .observeOn(Schedulers.computation())
                .map {
                    // A status whose total equals the lyric size is taken as the lyric file and
                    // gets the song size added; any other status is the song and counts the lyric
                    // as already done. With lyrSize 2000 and fileSize 5000000, both report a total
                    // of 5002000.
                    if (it.totalSize.toInt() == downloadWork.lyrSize) { // 初始
                        it.totalSize += downloadWork.songBean.fileSize
                        return@map it
                    } else { // 完成
                        it.downloadSize += downloadWork.lyrSize
                        it.totalSize += downloadWork.lyrSize
                        return@map it
                    }
                }
    }

    override fun getDownloadRecord(url: String):Observable<DownloadRecord> = downloadProvider.getDownloadRecord(url)
    /**
     * 获取下载记录 localPath ---- downloadPath ==== 正规的mp3/lyc
     */
    override fun downloadSuccess(songBean: SongBean): Observable<Long> {
        // takeLast(1) runs the insert once, only after both record streams complete and both URLs
        // have been rewritten.
        return Observable.merge(
                downloadProvider.getDownloadRecord(songBean.downloadUrl)
                        .flatMap {
                            // Without a save path, the song falls back to the cache folder plus
                            // the display name.
                            if (it.savePath == null) songBean.downloadUrl = CACHE_PATH + File.separator + songBean.disPayName
                            else songBean.downloadUrl = it.savePath + File.separator + it.saveName
                            Observable.just("")
                        },
                downloadProvider.getDownloadRecord(songBean.lyricsUrl)
                        .flatMap {
                            // The lyric fallback keeps the last path segment, cuts from the ".txt"
                            // match onward and appends ".txt", so "…/abc.txt?attname=x" becomes
                            // "abc.txt".
                            if (it.savePath == null) songBean.lyricsUrl = CACHE_PATH + File.separator + """.txt(.*)""".toRegex().replace("""(.*)/""".toRegex().replace(songBean.lyricsUrl, ""), "") + ".txt"
                            else songBean.lyricsUrl = it.savePath + File.separator + it.saveName
                            Observable.just("")
                        }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .takeLast(1)
                .flatMap {
                    // Apostrophes are removed only in the stored copy; the posted bean keeps the
                    // original names and takes the returned row id as its id.
                    databaseProvider.insert(songBean.copy(disPayName = songBean.disPayName.replace("'", ""),
                            title = songBean.title.replace("'", "")))
                            .doOnSuccess {
                                val bus = EventBus.getDefault()
                                val model = LocalViewContentModel(songBean.copy(id = it.toInt()))
                                Log.e("test", model.songBean.toString())
                                bus.post(PlusEvent(model))
                            }
                            .toObservable()
                }

    }
}
