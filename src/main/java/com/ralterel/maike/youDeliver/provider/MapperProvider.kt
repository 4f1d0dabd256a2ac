/*
 * Declares turning an HttpObserve search-history response into its SearchServiceModel, which may
 * be null.
 */
package com.ralterel.maike.youDeliver.provider

import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.SearchServiceModel

interface MapperProvider {
    fun searchHistoryMapping(response: HttpObserve<SearchServiceModel>): SearchServiceModel?
}
