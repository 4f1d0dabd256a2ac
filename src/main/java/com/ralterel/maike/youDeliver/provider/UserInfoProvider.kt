package com.ralterel.maike.youDeliver.provider

import android.arch.lifecycle.MutableLiveData

import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.UserInfo

import io.reactivex.Single

/**
 * 获取写入用户信息
 */
interface UserInfoProvider {
    /**
     * 获取最新用户信息
     */
    fun getUserInfo(token: String): Single<HttpObserve<UserInfo>>

    /**
     * 更新用户信息
     */
    fun update(userInfo: UserInfo)

    /**
     * 更新服务器用户信息
     */
    fun updateUserInfo(avatar_address: String, user_name: String = "", gender: String, birthday: String = "", car_type: String = "", province: String = "", city: String = "", area: String = ""): Single<HttpObserve<String>>

    /**
     * 用户信息更新监听
     */
    fun subscribe(): MutableLiveData<UserInfo>
}
