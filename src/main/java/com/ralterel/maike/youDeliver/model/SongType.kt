/*
 * Describes a song category; each field's SerializedName gives the JSON key that Gson maps to it.
 */
package com.ralterel.maike.youDeliver.model

import com.google.gson.annotations.SerializedName

data class SongType (
        @SerializedName("name")
        val name: String,
        @SerializedName("parent_id")
        val parent_id: String,
        @SerializedName("song_type_id")
        val song_type_id: String
)
