package com.ralterel.maike.youDeliver.ftp

/**
 * 上传进度监听器，在上传的过程中回调
 *
 */
interface OnUploadProgressListener {


    /**
     * 上传进度回调
     *
     * @param uploadStatus
     */
    fun postUploadProgress(uploadStatus: UploadStatus)


    /**
     * 上传完毕后的回调
     *
     */
    fun onComplete()

}
