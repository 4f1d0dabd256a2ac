/*
 * Holds three read-only strings: an upload token with an access URL prefix and a file prefix.
 */
package com.ralterel.maike.youDeliver.model

data class UploadToken(
        val access_prefix_url: String,
        val file_prefix: String,
        val upload_token: String
)
