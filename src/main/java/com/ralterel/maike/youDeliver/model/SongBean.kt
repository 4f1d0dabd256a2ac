/*
 * Holds one song's metadata; id may be null, and only downloadUrl, lyricsUrl and isDownLoad can
 * change after construction, with isDownLoad false unless given.
 */
package com.ralterel.maike.youDeliver.model

/**
 * The generated equals and hashCode include the var fields, so changing them changes equality.
 */
data class SongBean(
        val id:Int?,
        val artist: String,
        val assistDownloadUrl: String,
        val dataUrl: String,
        val disPayName: String,
        var downloadUrl: String,
        val fileSize: Int,
        val hide: String,
        val keyWordFullSpell: String,
        val keyWordInitialSpell: String,
        var lyricsUrl: String,
        val mimeType: String,
        val serverId: Int,
        val song_cover: String,
        val sourcesType: String,
        val title: String,
        val uniqFlag: String,
        var isDownLoad: Boolean =false
)
