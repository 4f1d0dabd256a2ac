package com.ralterel.maike.youDeliver.model

import com.ralterel.maike.youDeliver.ftp.UploadStatus

/**
 * describe : 设备同步状态
 *
 */
data class MultUploadStatus(
    var index: Int,
    val uploadStatus: UploadStatus
)
