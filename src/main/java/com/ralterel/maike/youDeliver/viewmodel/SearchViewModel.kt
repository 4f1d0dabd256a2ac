/*
 * Forwards search, search-history and download calls to SearchProvider and CustomDownloadProvider,
 * returning their Single and Observable streams for the caller to subscribe to. Only
 * downloadSuccess subscribes here, and it registers that subscription with addDisposable.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.util.Log

import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.DownloadWork
import com.ralterel.maike.youDeliver.model.SearchServiceModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.CustomDownloadProvider
import com.ralterel.maike.youDeliver.provider.SearchProvider
import com.ralterel.maike.youDeliver.ui.base.BaseViewModel
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import zlc.season.rxdownload2.entity.DownloadStatus

class SearchViewModel @Inject constructor(var searchProvider: SearchProvider,
                                          var customDownloadProvider: CustomDownloadProvider) : BaseViewModel() {

    fun getSearchHistory(type: String): Single<HttpObserve<SearchServiceModel>> {
        return searchProvider.searchHistory(type)
    }

    fun search(search_content: String, index: Int) = searchProvider.search(search_content, index)

    fun deleteHistory(type: String, ids: String): Single<HttpObserve<JsonObject>> {
        return searchProvider.deleteSearchHistory(type, ids)
    }

    fun download(songBean: SongBean): Observable<DownloadStatus> {
        // Wraps the song in a new DownloadWork with both numeric arguments set to 0 and returns
        // the provider's DownloadStatus stream unchanged.
        return customDownloadProvider.downloadSong(DownloadWork(songBean, 0, 0))
    }

    fun getDownloadRecord(url: String) = customDownloadProvider.getDownloadRecord(url)

    /**
     * onComplete runs only after the insert emits successfully, right after the result is logged.
     * On error the stack trace is printed and onComplete is never called.
     */
    fun downloadSuccess(song: SongBean, onComplete: () -> Unit) {
        addDisposable(customDownloadProvider.downloadSuccess(song)
                .subscribe({ Log.e("success insert", it.toString()); onComplete() }, { it.printStackTrace() }))
    }


}
