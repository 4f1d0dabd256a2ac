/*
 * Pairs a song with its lyric and song sizes, both starting at zero.
 */
package com.ralterel.maike.youDeliver.model

data class DownloadWork(
    val songBean: SongBean,
    var lyrSize : Int = 0,
    var songSize : Int = 0

)
