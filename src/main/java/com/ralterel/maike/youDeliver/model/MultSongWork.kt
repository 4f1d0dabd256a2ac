package com.ralterel.maike.youDeliver.model

/**
 * describe : 播放列表删除
 *
 */
data class MultSongWork(
    val index: Int,
    val songBean: SongBean
)
