/*
 * Immutable record whose twelve fields are all non-null, with equality, hashing and copy generated
 * by the data class.
 */
package com.ralterel.maike.youDeliver.model

data class Result(
        val duration: Int,
        val ftp_path: String,
        val id: Int,
        val lyric_is: Int,
        val lyric_path: String,
        val music: String,
        val path: String,
        val played: Int,
        val singer: String,
        val size_: Int,
        val suffix: String,
        val tag: String
)
