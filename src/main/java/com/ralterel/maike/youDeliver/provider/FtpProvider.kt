/*
 * Declares batch deletion of MultiItemAdapter entries, reported as DeleteStatus updates, plus a
 * format call yielding one Boolean.
 */
package com.ralterel.maike.youDeliver.provider

import com.ralterel.maike.youDeliver.model.DeleteStatus
import com.ralterel.maike.youDeliver.model.MultiItemAdapter

import io.reactivex.Observable
import io.reactivex.Single

interface FtpProvider {
  fun deletes(results: List<MultiItemAdapter>): Observable<DeleteStatus>

  fun format(): Single<Boolean>
}
