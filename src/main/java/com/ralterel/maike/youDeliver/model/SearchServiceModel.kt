/*
 * Holds historical_record and hot_search lists, both non-null though either may be empty.
 */
package com.ralterel.maike.youDeliver.model

data class SearchServiceModel(
        val historical_record: List<HistoricalRecord>,
        val hot_search: List<String>
)
