/*
 * Callbacks an adapter hands row positions to: checking for a download record, streaming download
 * status, and running completion work.
 */
package com.ralterel.maike.youDeliver.adapter

import io.reactivex.Observable

import zlc.season.rxdownload2.entity.DownloadRecord
import zlc.season.rxdownload2.entity.DownloadStatus

interface DownloadListener {
    fun canDownload(position: Int): Observable<DownloadRecord>
    fun downLoad(position: Int): Observable<DownloadStatus>
    fun downloadSuccess(position: Int, onComplete: () -> Unit)
}
