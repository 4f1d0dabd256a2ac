/*
 * Mirrors Result's twelve fields with every type nullable, so absent values are held as null
 * rather than rejected.
 */
package com.ralterel.maike.youDeliver.model

data class ResultData(
        val duration: Int?,
        val ftp_path: String?,
        val id: Int?,
        val lyric_is: Int?,
        val lyric_path: String?,
        val music: String?,
        val path: String?,
        val played: Int?,
        val singer: String?,
        val size_: Int?,
        val suffix: String?,
        val tag: String?
)
