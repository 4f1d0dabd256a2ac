/*
 * Implements JniProvider on top of Jniutil, turning its string and integer replies into app
 * values. getList parses a reply whose result may be an array or a single object, normalises both
 * to a ResultData list, then maps each entry to Result. The Single-based lookups run Jniutil on
 * the io scheduler, while insert, delete, isExist and getSDStorage call it on the caller's thread.
 */
package com.ralterel.maike.youDeliver.provider

import android.util.Log

import com.ralterel.maike.youDeliver.model.Result
import com.ralterel.maike.youDeliver.model.ResultData
import com.ralterel.maike.youDeliver.model.RpcModel
import com.ralterel.maike.youDeliver.util.Jniutil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import dagger.Reusable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import javax.inject.Inject

@Reusable class JniProviderImpl @Inject constructor() : JniProvider {
  /**
   * Shared by convertToModel; getList probes with a fresh Gson, and insert builds its own with
   * HTML escaping off.
   */
  val gson: Gson = Gson()

  /**
   * Takes a Type so that parameterised shapes such as RpcModel<List<ResultData>> survive erasure.
   */
  private fun <T> convertToModel(
    content: String,
    type: Type
  ): T {
    return gson.fromJson<T>(content, type)
  }

  override fun getList(position: Int, size: Int): Observable<List<Result>> {
    // The seed value is ignored; observeOn(io) moves the Jniutil call below off the subscribing
    // thread.
    return Observable.just(1)
        .observeOn(Schedulers.io())
        .map { Jniutil.getMusicList(position, size) }
        .map { s ->
          Log.e(javaClass.simpleName, s)
          var list: List<ResultData>

          val jsonObject = Gson().fromJson(s, JsonObject::class.java)
          // Without a result key the list is empty rather than an error, and a null result is also
          // mapped to empty below.
          if (jsonObject.has("result")) {
            val jsonElement = jsonObject.get("result")
            if (jsonElement.isJsonArray) {
              var type: Type = object : TypeToken<RpcModel<List<ResultData>>>() {
              }.type
              val rpcResultList = convertToModel<RpcModel<List<ResultData>>>(s, type)
              list = rpcResultList.result ?: emptyList()

            } else {
              var type: Type = object : TypeToken<RpcModel<ResultData>>() {
              }.type
              val rpcResult = convertToModel<RpcModel<ResultData>>(s, type)
              list = listOfNotNull(rpcResult.result)
            }
          } else {
            list = emptyList()
          }
          list
        }
        .map { item ->
          item.map { data ->
            Result(
                data.duration ?: -1, data. ftp_path ?: "", data.id ?: -1,
        data.lyric_is ?: -1, data.lyric_path ?: "", data.music ?: "", data.path ?: "",
            data.played ?: -1, data.singer ?: "", data.size_ ?: -1, data.suffix ?: "",
                data.tag ?: ""
            )
          }
        }
  }

  override fun insert(result: Result): Int {
    val gson = GsonBuilder().disableHtmlEscaping().create()
    val ret = Jniutil.insertMusic(gson.toJson(result))
    Log.e(ret.javaClass.simpleName, ret);
    Log.e("test", ret);
    val jsonObject = gson.fromJson(ret, JsonObject::class.java)
    if (jsonObject.has("ret_state")) {
      val jsonElement = jsonObject.get("ret_state")
      // A non-numeric ret_state throws NumberFormatException, while a missing key returns -1.
      return jsonElement.asString.toInt()
    } else {
      return -1
    }

  }

  override fun delete(path: String) {
    val ret = Jniutil.deleteMusic(path);
    Log.e(javaClass.simpleName, ret)
  }

  /**
   * A Jniutil result of 0 maps to true here, whereas isMusicExit and isExist treat any non-zero
   * value as true.
   */
  override fun findMusic(fileName: String): Single<Boolean> {
    return Single.just(fileName)
        .observeOn(Schedulers.io())
        .map { Jniutil.findMusic(fileName) }
        .map { value ->
          Log.e("find Music", "$value file name $fileName")
          (value == 0)
        }
  }

  override fun isMusicExit(fileName: String): Single<Boolean> {
    return Single.just(fileName)
        .observeOn(Schedulers.io())
        .map { Jniutil.findMusic(fileName) }
        .map { value ->
          Log.e("find Music", "$value file name $fileName")
          (value != 0)
        }
  }

  /**
   * Blocking counterpart of isMusicExit, run on the calling thread.
   */
  override fun isExist(fileName: String): Boolean {
    return Jniutil.findMusic(fileName) != 0
  }

  override fun getSDStorage(): String {
    return Jniutil.getSDStorge()
  }
}
