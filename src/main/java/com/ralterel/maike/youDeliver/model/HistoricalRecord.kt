package com.ralterel.maike.youDeliver.model

/**
 * describe : 历史搜索
 *
 */


data class HistoricalRecord(
                    val search_name : String,
                    val ssh_id : Int
)
