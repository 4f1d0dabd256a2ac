/*
 * Callbacks keyed by row position for checking upload status and uploading.
 */
package com.ralterel.maike.youDeliver.adapter

interface OnItemCheckInListener {

    /**
     * 是否已经上传
     */
    fun isUpload(position: Int)

    /**
     * 上传
     */
    fun upload(position: Int)

}
