/*
 * Lets screens start a song download, watch the download record for a URL and save a finished
 * download. The first two methods return the provider's streams unsubscribed, for the caller to
 * subscribe to. downloadSuccess subscribes itself, registers that subscription with addDisposable
 * and runs onComplete once the provider emits.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.util.Log
import com.ralterel.maike.youDeliver.model.DownloadWork
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider
import com.ralterel.maike.youDeliver.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject
import zlc.season.rxdownload2.entity.DownloadRecord
import zlc.season.rxdownload2.entity.DownloadStatus

class DownloadViewModel @Inject constructor(var downloadProvider: CustomDownloadProvider) :
    BaseViewModel() {

    fun downloadSong(songBean: SongBean): Observable<DownloadStatus> {
        // The two zeros go to DownloadWork as they are; their meaning lives in that class.
        val downloadWork = DownloadWork(songBean, 0, 0)
        return downloadProvider.downloadSong(downloadWork)
    }

    fun getDownloadRecord(url: String): Observable<DownloadRecord> {
        return downloadProvider.getDownloadRecord(url)
    }

    fun downloadSuccess(song: SongBean, onComplete: () -> Unit) {
        addDisposable(downloadProvider.downloadSuccess(song).subscribe({
            Log.e("success insert", it.toString())
            onComplete()
        }, {
            it.printStackTrace()
        }))
    }
}
