package com.ralterel.maike.youDeliver.model

/**
 * describe :  删除歌曲状态
 *
 */
data class DeleteStatus(
    var index : Int,
    var isSuccessful : Boolean,
    val result: Result
)
