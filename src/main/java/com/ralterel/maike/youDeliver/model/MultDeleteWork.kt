package com.ralterel.maike.youDeliver.model

/**
 * describe : 本地音源删除
 *
 */
data class MultDeleteWork(
    val index: Int,
    val result: Result
)
