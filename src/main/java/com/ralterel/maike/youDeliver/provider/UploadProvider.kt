/*
 * Declares a token-authorized upload of a local file to a remote name.
 */
package com.ralterel.maike.youDeliver.provider

import io.reactivex.Single

/**
 * 第三方上传
 */
interface UploadProvider {

    fun upload(filePath: String, remoteFile: String, token: String): Single<String>
}
