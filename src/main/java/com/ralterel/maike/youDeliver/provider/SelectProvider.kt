/*
 * Declares one profile-save call whose fields all default to empty strings and which returns the
 * wrapped server reply.
 */
package com.ralterel.maike.youDeliver.provider

import com.ralterel.maike.youDeliver.http.HttpObserve

import io.reactivex.Single

/**
 * 保存用户修改信息
 */
interface SelectProvider {
    fun update(nickname: String = "", gender: String = "", province: String = "", city: String = "", avatar: String = ""): Single<HttpObserve<String>>
}
