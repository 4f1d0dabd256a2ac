/*
 * Hands launch-time login and user lookups to LoginProvider and UserInfoProvider. Each returns the
 * provider's Single unsubscribed, so the caller picks threads and handles errors. postValue writes
 * a user into the LiveData from UserInfoProvider.subscribe(), which MainViewModel.subscribe() also
 * exposes.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.arch.lifecycle.ViewModel
import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.UserInfo
import com.ralterel.maike.youDeliver.provider.LoginProvider
import com.ralterel.maike.youDeliver.provider.UserInfoProvider
import io.reactivex.Single
import javax.inject.Inject

class LaunchViewModel @Inject constructor(
    private var loginProvider: LoginProvider,
    private var userInfoProvider: UserInfoProvider
) :
    ViewModel() {
    fun login(
        code: String,
        type: String,
        device: String,
        device_id: String,
        os: String
    ): Single<HttpObserve<UserInfo>> {
        return loginProvider.ThirdLogin(code, type, device, device_id, os)
    }

    fun getUserInfo(token: String): Single<HttpObserve<UserInfo>> {
        return userInfoProvider.getUserInfo(token)
    }

    fun postValue(userInfo: UserInfo) {
        // postValue may be called from any thread, and observers get the value on the main thread.
        // If several posts arrive before that dispatch, only the last one is delivered.
        userInfoProvider.subscribe().postValue(userInfo)
    }
}
