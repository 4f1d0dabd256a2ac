/*
 * Declares download operations as RxJava streams: looking up a record by URL, downloading from a
 * SongBean or a DownloadWork, and reporting a finished song download as a Long.
 */
package com.ralterel.maike.youDeliver.provider

import com.ralterel.maike.youDeliver.model.DownloadWork
import com.ralterel.maike.youDeliver.model.SongBean

import io.reactivex.Observable

import zlc.season.rxdownload2.entity.DownloadRecord
import zlc.season.rxdownload2.entity.DownloadStatus

interface CustomDownloadProvider {
  fun getDownloadRecord(url: String): Observable<DownloadRecord>

  fun downloadSong(songBean: SongBean): Observable<DownloadStatus>

  fun downloadSong(downloadWork: DownloadWork): Observable<DownloadStatus>

  fun downloadSuccess(songBean: SongBean): Observable<Long>
}
