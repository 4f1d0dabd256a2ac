package com.ralterel.maike.youDeliver.model

import com.google.gson.annotations.SerializedName

/**
 * describe : 曲库 一级折叠目录 -》二级折叠目录
 *
 */
data class FirstSongType(
        @SerializedName("name") val name: String,
        @SerializedName("song_type_id") val song_type_id: String,
        @SerializedName("sub_type") val sub_type: List<SongType>
)
