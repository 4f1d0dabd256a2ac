/*
 * Builds and sends the signed request for one page of hot recommendations. Token, timestamp and
 * paging values go into an ordered map, which Gson serializes; a two-pass uppercase MD5 signature
 * is taken over that JSON, and sign and map are posted together as a JSON body through the shared
 * HTTP service, with the shared schedulers composed onto the result.
 */
package com.ralterel.maike.youDeliver.repository

import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.http.RetrofitClient
import com.ralterel.maike.youDeliver.http.RxSchedulers
import com.ralterel.maike.youDeliver.model.HotSongList
import com.ralterel.maike.youDeliver.model.Request
import com.ralterel.maike.youDeliver.provider.OnlineProvider
import com.ralterel.maike.youDeliver.util.EncryptUtil
import com.ralterel.maike.youDeliver.util.SPUtils
import com.google.gson.Gson

import io.reactivex.Observable

import java.util.LinkedHashMap

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

class OnlineProviderImpl @Inject constructor() : OnlineProvider {
    override fun getHotRecommond(page_size: String, page_num: String): Observable<HttpObserve<HotSongList>> {
        val gson =  Gson()
        // Insertion order fixes the key order of the JSON that gets hashed, so reordering the puts
        // changes the signature.
        var data: MutableMap<String, Any?> = LinkedHashMap()
        var token = SPUtils.getInstance().getString("token");
        data.put("token", token)
        // ts changes on every call, so the signature differs per request.
        data.put("ts", "" + System.currentTimeMillis())
        data.put("page_size", page_size);
        data.put("page_num", page_num);
        var rawData = gson.toJson(data)
        // sign = upper(MD5(upper(MD5(payload)) + key))
        var  sign    = EncryptUtil.MD5(rawData);
        sign = EncryptUtil.TransformMD5ToUpperCase(sign)
        // A fixed key string is appended to the uppercased first digest before hashing again.
        sign = EncryptUtil.MD5(sign  +  "YOUR_SIGN_KEY")
        sign = EncryptUtil.TransformMD5ToUpperCase(sign)
        // Wraps the same map that was hashed, so body and signature match.
        val request = Request(sign,data)
        var requestJson =gson.toJson(request)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson)
        return RetrofitClient.getHttpService().getHotRecommend(
            requestBody
        ).toObservable().compose<HttpObserve<HotSongList>>(RxSchedulers.applySchedulers<HttpObserve<HotSongList>>())
    }
}
