/*
 * Declares local song operations: deleting several SongBeans, finding a song by its display
 * string, and uploading one song or a batch, each reported as an Observable.
 */
package com.ralterel.maike.youDeliver.provider

import com.ralterel.maike.youDeliver.ftp.UploadStatus
import com.ralterel.maike.youDeliver.model.MultUploadStatus
import com.ralterel.maike.youDeliver.model.SongBean

import io.reactivex.Observable

interface LocalProvider {
  fun deleteFiles(songbeans: List<SongBean>): Observable<Boolean>

  fun findSong(display: String): Observable<String>

  fun upload(songBean: SongBean): Observable<UploadStatus>

  fun uploads(songbeans: List<SongBean>): Observable<MultUploadStatus>
}
