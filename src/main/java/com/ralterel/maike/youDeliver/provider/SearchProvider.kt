/*
 * Declares fetching and deleting search history plus paged song search, each as a Single.
 */
package com.ralterel.maike.youDeliver.provider

import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.SearchServiceModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.google.gson.JsonObject

import io.reactivex.Single

interface SearchProvider {
  fun searchHistory(type: String): Single<HttpObserve<SearchServiceModel>>

  /**
   * pageSize defaults to 15 when omitted, and implementations inherit this default rather than
   * declaring their own.
   */
  fun search(
      content_search: String,
      index: Int,
      pageSize: Int = 15
  ): Single<List<SongBean>>

  fun deleteSearchHistory(
      type: String,
      ids: String
  ): Single<HttpObserve<JsonObject>>
}
