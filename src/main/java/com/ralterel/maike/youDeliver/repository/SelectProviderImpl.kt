/*
 * Updates the user's profile and uploads a new avatar first when one is given as a local file
 * path. For a local path, the code signs a request and fetches an upload token. It then uploads
 * the file through UploadProvider and turns the returned key into a full URL. Otherwise it uses an
 * empty string. The resulting avatar value is passed with the other profile fields to
 * UserInfoProvider.updateUserInfo.
 */
package com.ralterel.maike.youDeliver.repository

import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.http.RetrofitClient
import com.ralterel.maike.youDeliver.model.Request
import com.ralterel.maike.youDeliver.provider.SecurityProvider
import com.ralterel.maike.youDeliver.provider.SelectProvider
import com.ralterel.maike.youDeliver.provider.UploadProvider
import com.ralterel.maike.youDeliver.provider.UserInfoProvider
import com.ralterel.maike.youDeliver.util.SPUtils
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

class SelectProviderImpl @Inject constructor(
    private var uploadProvider: UploadProvider,
    private var securityProvider: SecurityProvider,
    private var userInfoProvider: UserInfoProvider
) : SelectProvider {

    override fun update(
        nickname: String,
        gender: String,
        province: String,
        city: String,
        avatar: String
    ): Single<HttpObserve<String>> {
        val gson = Gson()
        return Single.just(avatar)
            .flatMap {
                // 仅本地文件需要上传, 空值或已是网络地址时跳过
                if (it.isNotEmpty() && !it.startsWith("https://", true) && !it.startsWith(
                        "http://", true
                    )
                ) {
                    Single.just(it)
                        .observeOn(Schedulers.computation())
                        .map {
                            val signMap = LinkedHashMap<String, Any>()
                            // LinkedHashMap keeps insertion order, so Gson serializes these keys
                            // in the order they are added here, and the signed JSON follows that
                            // order.
                            val paramMap = LinkedHashMap<String, Any>()

                            // 获取上传凭证（必须）
                            paramMap["upload_type"] = "1"
                            paramMap["token"] =
                                SPUtils.getInstance().getString("token")
                            // The timestamp is taken when the map is built, so each call signs a
                            // different payload.
                            paramMap["ts"] = System.currentTimeMillis()

                            // 签名核心采用加密算法,将请求数据转为json,再进行签名
                            val encryptData = securityProvider.encrypt(gson.toJson(paramMap))
                            signMap["sign"] = encryptData
                            signMap["param"] = paramMap
                            // 转json用于请求
                            gson.toJson(Request(signMap["sign"].toString(), signMap["param"]))
                        }
                        .observeOn(Schedulers.io())
                        .flatMap { data ->
                            RetrofitClient.getHttpService().getUploadToken(
                                RequestBody.create(
                                    MediaType.parse("application/json"), data
                                )
                            )
                        }
                        // 有了token之后上传文件
                        .flatMap {
                            // With file_prefix "u/" and a clock value of 123, the key becomes
                            // "u/avater123.png".
                            val path =
                                it.data.file_prefix + "avater" + System.currentTimeMillis()
                            uploadProvider.upload(avatar, "$path.png", it.data.upload_token)
                                .map { url -> // 取得的是不带access_prefix的key
                                    it.data.access_prefix_url + url
                                }
                        }
                } else {
                    // An empty avatar and an http(s) avatar both reach updateUserInfo as "".
                    Single.just("")
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                // This receives either the prefixed upload URL or "", on the io scheduler.
                userInfoProvider.updateUserInfo(it, nickname, gender, province = province, city = city)
            }
            .map {
                it
            }
    }

}
