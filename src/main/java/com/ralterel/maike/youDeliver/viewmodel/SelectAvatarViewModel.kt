/*
 * Loads user info into the LiveData returned by userInfoProvider.subscribe() and forwards profile
 * edits to SelectProvider. It extends ViewModel directly, so it has no addDisposable.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.arch.lifecycle.ViewModel

import com.ralterel.maike.youDeliver.provider.SelectProvider
import com.ralterel.maike.youDeliver.provider.UserInfoProvider

import javax.inject.Inject

class SelectAvatarViewModel @Inject constructor(
        private var userInfoProvider: UserInfoProvider,
        private var selectProvider: SelectProvider
) : ViewModel() {
    fun subscribe() = userInfoProvider.subscribe()

    fun fetchInfo(token: String) {
        userInfoProvider.getUserInfo(token)
                .subscribe({
                    // Only a statusCode of 0 publishes data. Any other code, like an error, leaves
                    // the shared LiveData unchanged.
                    if (it.statusCode == 0) {
                        userInfoProvider.subscribe().postValue(it.data)
                    }
                }, {
                    // errors are ignored
                })
    }

    fun update(nickname: String = "", gender: String = "", province: String = "", city: String = "",
               avatar: String = "") =
            selectProvider.update(nickname, gender, province, city, avatar)
}
