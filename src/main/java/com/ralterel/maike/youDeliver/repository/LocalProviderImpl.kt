/*
 * Implements LocalProvider by deleting a song's local files and its database record, and by
 * uploading songs over FTP while reporting progress. uploads numbers the songs from 1 and keeps
 * only those whose audio file exists. Outside test mode it also drops any song whose file name
 * jniProvider already reports. It connects ftpHelper on subscription, then sends each song in
 * turn, audio before lyrics. Each song that completes is recorded through insert. upload handles a
 * single song, sends both files at once, and disconnects afterwards.
 */
package com.ralterel.maike.youDeliver.repository

import android.util.Log

import com.ralterel.maike.youDeliver.ftp.FtpHelper
import com.ralterel.maike.youDeliver.ftp.UploadStatus
import com.ralterel.maike.youDeliver.http.RxSchedulers
import com.ralterel.maike.youDeliver.model.MultSongWork
import com.ralterel.maike.youDeliver.model.MultUploadStatus
import com.ralterel.maike.youDeliver.model.Result
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.DatabaseProvider
import com.ralterel.maike.youDeliver.provider.FileProvider
import com.ralterel.maike.youDeliver.provider.JniProvider
import com.ralterel.maike.youDeliver.provider.LocalProvider
import com.ralterel.maike.youDeliver.util.isTestFtp

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class LocalProviderImpl @Inject constructor(
    var jniProvider: JniProvider,
    private var fileProvider: FileProvider,
    private var databaseProvider: DatabaseProvider,
    private val ftpHelper: FtpHelper
) : LocalProvider {

    override fun findSong(display: String): Observable<String> {
        TODO("not implemented")
    }

    /**
     * Songs are processed strictly in order through concatMap. For each song, the two deletion
     * results are merged and distinct drops repeated values, so a song emits at most one true and
     * one false. The database row is removed only when that inner stream completes, so an error in
     * either deletion keeps the record.
     */
    override fun deleteFiles(songbeans: List<SongBean>): Observable<Boolean> {
        return Observable.fromIterable(songbeans)
            .observeOn(Schedulers.io())
            .concatMap {
                Observable.just(it)
                    .flatMap {
                        val downloadDelete = fileProvider.deleteFile(it.downloadUrl)
                        val lyricsDelete = fileProvider.deleteFile(it.lyricsUrl)
                        Observable.merge(downloadDelete, lyricsDelete).distinct()
                    }
                    .map { Log.e("test", "deletes"); it }
                    .doOnComplete { databaseProvider.delete(it) }
            }
    }

    override fun uploads(songbeans: List<SongBean>): Observable<MultUploadStatus> {

        return Observable.just(songbeans)
            .observeOn(Schedulers.io())
            .flatMap { songs ->
                val count = songs.size
                Log.e("==uploads===", count.toString())

                // Zipping 1..count with the songs gives each song a 1-based index; three songs
                // become 1, 2 and 3. Indexes are assigned before filtering, so songs dropped later
                // leave gaps in the numbering.
                val range = Observable.range(1, count)
                val list = Observable.fromIterable(songs)
                Observable.zip(range, list,
                    BiFunction<Int, SongBean, MultSongWork> { t1, t2 -> MultSongWork(t1, t2) })
            }
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnSubscribe {

                // Runs once at subscription, before any song is filtered or sent, and connects
                // only when no connection is open.
                val isConnect = ftpHelper.isConnect()
                Log.e("localProviderImpl", "$isConnect\nisAvailable: ${ftpHelper.isValid()}")
                if (!isConnect)
                    ftpHelper.connect()
            }
            .filter { File(it.songBean.downloadUrl).exists() }
            .filter {
                // Outside test FTP mode, a song whose audio file name jniProvider already knows is
                // skipped, so it is not uploaded again.
                if (!isTestFtp()) {
                    val name = File(it.songBean.downloadUrl).name
                    val isExist = jniProvider.isExist(name)
                    !isExist
                } else true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .toObservable()
            .concatMapDelayError {
                // Songs are uploaded one after another. Any error raised in one song's stream is
                // held back until the remaining songs have run.
                Log.e("concatMap", "${it.index}")
                    Observable.just(it.songBean)
                    .flatMap { songBean ->
                        val audioObservable = ftpHelper.continueUpload(File(songBean.downloadUrl))
                            .doOnError {
                                // A vanished audio file also deletes the song's database record.
                                // The error still reaches the onErrorResumeNext below, so the song
                                // is reported as failed.
                                if (it is NoSuchFileException) databaseProvider.delete(songBean)
                            }
                        val lyricsObservable = ftpHelper.continueUpload(File(songBean.lyricsUrl))
                            .doOnError {
                                // Missing lyrics clear lyricsUrl, so insert records the song
                                // without lyrics. The next operator swallows this error by
                                // completing, and the audio upload still counts.
                                if (it is FileNotFoundException) songBean.lyricsUrl = ""
                            }
                            .onErrorResumeNext(ObservableSource<UploadStatus> { observer -> observer.onComplete() })
                        // Audio is sent first and lyrics second, and subscription to the pair is
                        // delayed by 800 ms.
                        Observable.concat(audioObservable, lyricsObservable)
                            .delaySubscription(800, TimeUnit.MILLISECONDS)
                            .doOnComplete {//上传
                                Log.e("upload", "onComplete")
                                val name = File(songBean.downloadUrl).name
                                // The existence check runs again at completion, so a song already
                                // known to jniProvider is not inserted twice.
                                val isExist = jniProvider.isExist(name)
                                if (!isExist) {
                                    insert(songBean)
                                }
                            }
                    }
                    .onErrorResumeNext { t: Throwable ->
                        Log.e(
                            "==== retrieve erroe===",
                            "connect:${ftpHelper.isConnect()} \n Throwable:$t"
                        )

                        // Any failure becomes a single status with isFail set, so one song's error
                        // ends only that song's stream.
                        Observable.just(UploadStatus().apply {
                            this.isFail = true
                        })
                    }
                    // account for both files in the combined progress
                    .map { status ->
                        if (status.isFail) MultUploadStatus(it.index, status)
                        else {
                            val audioFile = File(it.songBean.downloadUrl)
                            val lyricsFile = File(it.songBean.lyricsUrl)//歌词文件
                            // With audio of 1000 bytes and lyrics of 200 bytes, an audio status
                            // with uploadSize 1000 and totalSize 1000 becomes 1000 of 1200. A
                            // lyrics status with uploadSize 200 becomes 1200 of 1200. If both
                            // files have the same length, the audio branch wins.
                            when (status.uploadSize) {
                                audioFile.length() -> {
                                    status.totalSize = status.totalSize + lyricsFile.length()
                                    MultUploadStatus(
                                        it.index, status
                                    )
                                }
                                lyricsFile.length() -> {
                                    status.totalSize = status.totalSize + audioFile.length()
                                    status.uploadSize = status.uploadSize + audioFile.length()
                                    MultUploadStatus(
                                        it.index, status
                                    )
                                }
                                else -> {
                                    MultUploadStatus(
                                        it.index, status
                                    )
                                }
                            }
                        }
                    }
                    .doOnError {
                        Log.e("===error===", it.message)
                    }
            }
    }

    override fun upload(songBean: SongBean): Observable<UploadStatus> {
        return Observable.just(songBean)
            .takeUntil { bean: SongBean -> File(bean.downloadUrl).exists() && File(bean.lyricsUrl).exists() }
            .doOnSubscribe { ftpHelper.connect() }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Lyrics and audio upload concurrently here, so their statuses interleave.
                // uploads, by contrast, sends them in sequence.
                Observable.merge(ftpHelper.continueUpload(File(it.lyricsUrl)),
                    ftpHelper.continueUpload(File(it.downloadUrl)))
                    .compose(RxSchedulers.applySchedulers<UploadStatus>())
            }
            .observeOn(Schedulers.io())
            // only a song whose two files were both uploaded is recorded
            .doOnComplete { insert(songBean) }
            .doFinally {
                // This runs on completion, error or disposal. In each case the connection is
                // closed.
                ftpHelper.disConnect()
            }
    }

    private fun insert(songBean: SongBean) {
        val localSong = File(songBean.downloadUrl)
        // An empty lyricsUrl sets the lyric flag to 0. The lyric path is still built from the
        // empty path's name.
        val isLyric = songBean.lyricsUrl.isNotEmpty()
        // Both paths hold only the file name with a leading slash, so a local file named song.mp3
        // is stored as /song.mp3.
        val result = Result(
            245,
            "/${localSong.name}",
            -1,
            if (isLyric) 1 else 0,
            "/${File(songBean.lyricsUrl).name}",
            songBean.title,
            localSong.name,
            0,
            songBean.artist,
            songBean.fileSize,
            songBean.mimeType,
            "pop"
        )
        jniProvider.insert(result)
    }
}
