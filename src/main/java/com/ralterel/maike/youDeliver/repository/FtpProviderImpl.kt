/*
 * Deletes a batch of items from an FTP server and then from local data through JniProvider,
 * emitting one status per item. Each item is paired with a 1-based index, and the FTP connection
 * is opened on subscribe if it is not already connected. Items are then handled one at a time: the
 * audio file and the lyric file are deleted, the two outcomes are combined, and local data is
 * removed only when both succeeded. An error for one item becomes a false status for that item
 * instead of ending the stream.
 */
package com.ralterel.maike.youDeliver.repository

import android.util.Log
import com.ralterel.maike.youDeliver.ftp.FtpHelper
import com.ralterel.maike.youDeliver.model.DeleteStatus
import com.ralterel.maike.youDeliver.model.MultDeleteWork
import com.ralterel.maike.youDeliver.model.MultiItemAdapter
import com.ralterel.maike.youDeliver.provider.FtpProvider
import com.ralterel.maike.youDeliver.provider.JniProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FtpProviderImpl @Inject constructor(private var jniProvider: JniProvider, private val ftpHelper: FtpHelper) : FtpProvider {

    override fun deletes(results: List<MultiItemAdapter>): Observable<DeleteStatus> =
        //将数组绑定下角标
        Observable.just(results)
            .observeOn(Schedulers.io())
            .flatMap<MultDeleteWork>{

                // Pairs each item with its position, so three items become works with indices 1, 2
                // and 3; both sources have results.size elements.
                Observable.zip(
                    Observable.range(1, results.size),
                    Observable.fromIterable(results),
                    BiFunction { t1, t2 -> MultDeleteWork(t1, t2.result) }
                )
            }
            .doOnSubscribe { Log.e("test", "${ftpHelper.isConnect()}");if ( !ftpHelper.isConnect() ){ftpHelper.connect()} }// 未连接时先连接 ftp
            .concatMapDelayError { work ->
                Log.e("socket connect", "${ftpHelper.isConnect()}")
                // concatMapDelayError starts this chain only after the previous item's chain
                // completes, so deletions on the shared FTP connection never overlap.
                Observable.just(work.result).flatMap { result->
                    //需要删除的文件
                    Log.e("delete task start", "$result")
                    // Set by the buffer step below and read in doOnComplete, so local data is
                    // removed only when this item's combined result was true.
                    var isDelete = false
                    //删除ftp上的歌词文件和ftp上的mp3

                    Observable.concat(ftpHelper.deleteFile(result.ftp_path.replace("/", "")), ftpHelper.deleteFile(result.lyric_path.replace("/", ""))
                        .onErrorResumeNext(ObservableSource<Boolean> { observer ->
                            if (result.lyric_is == 0){
                                // A lyric deletion error counts as success when lyric_is is 0; an
                                // audio deletion error is not caught here and ends in
                                // onErrorReturn instead.
                                observer.onNext(true)
                                observer.onComplete()
                            } else {//删除失败
                                Log.e("handle error", ".......")
                                observer.onNext(false)
                                observer.onComplete()
                            }
                        })
                        .map {
                            // The same lyric_is rule turns a plain false from the lyric deletion
                            // into true.
                            if ( !it && result.lyric_is == 0 ){
                                true
                            }
                            else{
                                it
                            }
                        }
                    )
                    .buffer(2)// 2个删除任务事件缓存成集合
                        .map {
                            Log.e("delete", "$it")

                            // Both deletions must succeed: for example, [true, false] gives false
                            // and keeps the local data.
                            isDelete = it.first() && it.last()

                            Log.e("delete", "$isDelete")
                            //true delete success    false delete filed
                            isDelete
                        }
                        .delaySubscription(500, TimeUnit.MILLISECONDS)
                        .doOnComplete {
                            // Every slash is stripped from the path here, just as for the FTP
                            // paths above.
                            if (isDelete){
                                //全部删除成功后，通过 jniProvider 删除对应数据
                                jniProvider.delete(work.result.path.replace("/", ""))
                            }
                        }

                }
                .onErrorReturn { false }
                    .map {

                        DeleteStatus(work.index, it, work.result)

                    }
            }
            .observeOn(Schedulers.io())



    /**
     * Runs ftpHelper.format() on the io scheduler; the seed value only starts the chain and is
     * never read.
     */
    override fun format(): Single<Boolean> =
                Single.just("")
                        .subscribeOn(Schedulers.io())
                        .flatMap { ftpHelper.format() }

}
