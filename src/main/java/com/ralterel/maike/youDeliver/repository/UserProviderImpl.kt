/*
 * Keeps the current user in a LiveData that callers observe and feed, and reads or edits the user
 * profile over HTTP. Both requests are signed through the injected SecurityProvider. The profile
 * read signs only a timestamp. The profile edit signs the JSON of its parameter map and sends the
 * signature and map together as a JSON body.
 */
package com.ralterel.maike.youDeliver.repository

import android.arch.lifecycle.MutableLiveData
import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.http.RetrofitClient
import com.ralterel.maike.youDeliver.http.applySingleSchedulers
import com.ralterel.maike.youDeliver.model.Request
import com.ralterel.maike.youDeliver.model.UserInfo
import com.ralterel.maike.youDeliver.provider.SecurityProvider
import com.ralterel.maike.youDeliver.provider.UserInfoProvider
import com.ralterel.maike.youDeliver.util.SPUtils
import com.ralterel.maike.youDeliver.util.toString
import com.google.gson.Gson
import dagger.Reusable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import javax.inject.Inject

@Reusable
class UserProviderImpl @Inject constructor(var securityProvider: SecurityProvider) : UserInfoProvider {

    val userInfo = MutableLiveData<UserInfo>()

    // 订阅实体，只要数据有更新就能订阅
    override fun subscribe(): MutableLiveData<UserInfo> {
        return userInfo
    }

    // 当收到用户信息，可以发送获取最新的用户数据
    override fun update(info: UserInfo) {
        // postValue can be called from any thread; observers get the value on the main thread, and
        // posts made close together may collapse so only the last one arrives.
        userInfo.postValue(info)
    }

    // 获取用户信息
    override fun getUserInfo(token: String): Single<HttpObserve<UserInfo>> {
        val ts = System.currentTimeMillis().toString() + ""
        // The signed text is "ts:" followed by the same millisecond string sent as ts, so the
        // server can check sign against ts.
        val sign = securityProvider.encrypt("ts:$ts")

        return RetrofitClient.getHttpService().getUserInfo(token,ts,sign)
            .compose(applySingleSchedulers())
    }

    override fun updateUserInfo(avatar_address: String,user_name: String,gender: String,birthday: String,car_type: String,province: String,city: String,area: String): Single<HttpObserve<String>> {
        val gson = Gson()

        // The empty Single only starts the chain: the body is built on the computation scheduler
        // and the request is sent on the io scheduler.
        return Single.just("").observeOn(Schedulers.computation())
            .map {
                val body = mutableMapOf<String, Any>()
                mutableMapOf<String, Any>().apply {
                    put("avatar_address",avatar_address)
                    put("gender",gender)
                    // Empty user_name, province and city are left out, while avatar_address and
                    // gender are always sent, even when empty.
                    if (user_name.isNotEmpty()){
                        put("user_name",user_name)
                    }
                    if (province.isNotEmpty()){
                        put("province",province)
                    }
                    if (city.isNotEmpty()){
                        put("city",city)
                    }
                    put("token", SPUtils.getInstance().getString("token"))
                    put("ts", System.currentTimeMillis())
                }.let {
                    // 签名基于参数的JSON
                    body["sign"] = securityProvider.encrypt(gson.toJson(it))
                    // The map sent as param is the one that was signed, so it must not change
                    // after encrypt.
                    body["param"] = it
                }
                return@map gson.toJson(Request(body["sign"].toString(),body["param"]))
            }.observeOn(Schedulers.io())
            .flatMap { RetrofitClient.getHttpService().updateUserInfo(RequestBody.create(MediaType.parse("application/json"),it)) }
            .map {
                // Only statusCode and msg are kept from the reply; data is always the empty
                // string.
                HttpObserve<String>().apply {
                    statusCode = it.statusCode
                    data = ""
                    msg = it.msg
                }
            }
    }

}
