/*
 * Builds signed JSON requests for reading search history, deleting it and searching songs, and
 * sends them through the shared HTTP service. Each method wraps its argument in a Single, builds a
 * param map with the stored token and a ts timestamp on the computation scheduler, signs that
 * map's JSON through the injected SecurityProvider, and posts {param, sign} as the body. Nothing
 * runs until the caller subscribes.
 */
package com.ralterel.maike.youDeliver.repository

import android.util.Log

import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.http.RetrofitClient
import com.ralterel.maike.youDeliver.model.SearchServiceModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.SearchProvider
import com.ralterel.maike.youDeliver.provider.SecurityProvider
import com.ralterel.maike.youDeliver.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

class SearchProviderImpl @Inject constructor(
    private var securityProvider: SecurityProvider
) : SearchProvider {

    /**
     * Fetches search history of the given type; the response is returned as is.
     */
    override fun searchHistory(type: String): Single<HttpObserve<SearchServiceModel>> {
        val gson =  Gson()
        return Single.just(type)
            .observeOn(Schedulers.computation())
            .map {
                val data = mutableMapOf<String, Any?>()
                val requestMap = mutableMapOf<String, Any?>()
                requestMap["type"] = it
                requestMap["token"] = SPUtils.getInstance().getString("token")
                requestMap["ts"] = System.currentTimeMillis()
                data["param"] = requestMap
                //加密
                data["sign"] = securityProvider.encrypt(gson.toJson(requestMap))
                gson.toJson(data)
            }
            .observeOn(Schedulers.io())
            .flatMap {
                RetrofitClient.getHttpService().getSearchHistory(RequestBody.create(MediaType.get("application/json"), it))
            }.map {
                // Logs a fixed message per response and passes the response through unchanged.
                Log.e("test" ,"......")
                it
            }
    }

    override fun deleteSearchHistory(type: String, ids: String): Single<HttpObserve<JsonObject>> {
        val gson =  Gson()
        return Single.just(type)
            .observeOn(Schedulers.computation())
            .map {
                val data = mutableMapOf<String, Any?>()
                val requestMap = mutableMapOf<String, Any?>()
                requestMap["ts"] = System.currentTimeMillis()
                requestMap["type"] = it
                requestMap["token"] = SPUtils.getInstance().getString("token")
                // toInt throws for a non-numeric type, which surfaces as the Single's error; type
                // "0" sends no ids, while any other type sends ids as a one-element list, e.g.
                // "3,4" becomes ["3,4"] without splitting.
                if (it.toInt() != 0) requestMap["ids"] = listOf(ids)
                data["param"] = requestMap
                //加密
                data["sign"] = securityProvider.encrypt(gson.toJson(requestMap))
                gson.toJson(data)
            }
            .observeOn(Schedulers.io())
            .flatMap {
                RetrofitClient.getHttpService().deleteSearchHistory(RequestBody.create(MediaType.parse("application/json"), it))
            }
    }

    override fun search(content_search: String, index: Int, pageSize: Int): Single<List<SongBean>> {
        val gson =  Gson()
        return Single.just(content_search)
            .observeOn(Schedulers.computation())
            .map {
                val data = mutableMapOf<String, Any?>()
                val requestMap = mutableMapOf<String, Any?>()
                // Paging values go in as numbers here, not as strings as in the hot recommendation
                // request.
                requestMap["page_num"] = index
                requestMap["ts"] = System.currentTimeMillis()
                requestMap["search_name"] = it
                requestMap["token"] = SPUtils.getInstance().getString("token")
                requestMap["page_size"] = pageSize
                data["param"] = requestMap
                //加密
                data["sign"] = securityProvider.encrypt(gson.toJson(requestMap))
                gson.toJson(data)
            }
            .observeOn(Schedulers.io())
            .flatMap {
                RetrofitClient.getHttpService().search(RequestBody.create(MediaType.parse("application/json"), it))
            }
            .observeOn(Schedulers.computation())
            .map {
                // A response whose data has no dataList yields an empty list instead of an error;
                // otherwise Gson maps that element to SongBean objects.
                if (it.data.has("dataList")) {
                    gson.fromJson<List<SongBean>>(
                        it.data.get("dataList"),
                        object : TypeToken<List<SongBean>>() {}.type
                    )
                } else {
                    emptyList<SongBean>()
                }

            }
    }
}
