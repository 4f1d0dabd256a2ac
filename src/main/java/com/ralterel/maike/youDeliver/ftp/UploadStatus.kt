package com.ralterel.maike.youDeliver.ftp

/**
 * Progress of an FTP upload in bytes; isFail marks an upload that gave up.
 */
class UploadStatus(var uploadSize: Long = 0, var totalSize: Long = 0) {
    var isFail = false

    /** Whole percent done, 0 while the total is unknown. */
    val percentNumber: Long
        get() = if (totalSize == 0L) 0 else uploadSize * 100 / totalSize

    val percent: String
        get() = "$percentNumber%"
}
