/*
 * Declares paged music listing, insertion, deletion, file-name lookups and a storage path query,
 * some returned as Singles or Observables, others returned directly.
 */
package com.ralterel.maike.youDeliver.provider

import com.ralterel.maike.youDeliver.model.Result

import io.reactivex.Observable
import io.reactivex.Single

interface JniProvider {
  fun getList(position: Int, size: Int): Observable<List<Result>>

  fun insert(result: Result): Int

  fun delete(path: String)

  fun findMusic(fileName: String): Single<Boolean>

  fun isMusicExit(fileName: String): Single<Boolean>

  fun isExist(fileName: String): Boolean

  fun getSDStorage(): String
}
