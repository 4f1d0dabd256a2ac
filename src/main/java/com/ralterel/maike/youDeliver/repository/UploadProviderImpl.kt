/*
 * Uploads a local file to Qiniu storage and reports the stored key. upload wraps the SDK's
 * callback-based put in a Single that succeeds with the key or fails with the SDK's error text.
 * The zone comes from the youdeliver.qiniu_host system property when it is set, and otherwise
 * defaults to the SDK's zone2.
 */
package com.ralterel.maike.youDeliver.repository

import com.ralterel.maike.youDeliver.provider.UploadProvider
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class UploadProviderImpl @Inject constructor() : UploadProvider {

    override fun upload(filePath: String, remoteFile: String, token:String): Single<String> {
        return Single.just(File(filePath))
            .flatMap {
                // A new UploadManager is built on every call, and the Single completes only when
                // the completion handler fires.
                return@flatMap Single.create<String> { emitter ->
                    val uploadManager = UploadManager(
                        Configuration.Builder()
                            .zone(System.getProperty("youdeliver.qiniu_host")?.let { FixedZone(arrayOf(it)) } ?: FixedZone.zone2)
                            .build()
                    )
                    // The trailing null means no extra upload options are passed.
                    uploadManager.put(it, remoteFile, token, UpCompletionHandler { key, info, _ ->
                        if (info.isOK) {
                            emitter.onSuccess(key)
                        } else {
                            emitter.onError(Exception(info.error))
                        }
                    }, null)
                }
            }
    }
}
