/*
 * Gives the main screen user state, third-party login and an FTP status stream. sendStatus pushes
 * action ids into a PublishSubject. ftpStatus exposes them as a buffered Flowable that drops any
 * id arriving while ftpHelper reports no connection. A PublishSubject replays nothing, so a
 * subscriber gets only the ids sent after it attaches. disConnect runs on the calling thread and
 * lets IOException reach the caller.
 */
package com.ralterel.maike.youDeliver.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.util.Log
import com.ralterel.maike.youDeliver.ftp.FtpHelper
import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.UserInfo
import com.ralterel.maike.youDeliver.provider.LoginProvider
import com.ralterel.maike.youDeliver.provider.UserInfoProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val userInfoProvider: UserInfoProvider,
    private val loginProvider: LoginProvider,
    private val ftpHelper: FtpHelper
) : ViewModel() {
    private val mStatus: PublishSubject<Int> = PublishSubject.create()
    /**
     * Each read of this property builds a new Flowable over the same subject. BUFFER keeps every
     * id when a subscriber falls behind. isConnect is checked once per id for each subscriber.
     */
    val ftpStatus: Flowable<Int>
        get() = mStatus.run {
            toFlowable(BackpressureStrategy.BUFFER)
                .filter {
                    ftpHelper.isConnect().apply {  Log.e("====filter===", this.toString()) }
                }
        }
    fun subscribe(): MutableLiveData<UserInfo> {
        return userInfoProvider.subscribe()
    }

    fun login(
        code: String,
        type: String,
        device: String,
        device_id: String,
        os: String
    ): Single<HttpObserve<UserInfo>> {
        return loginProvider.ThirdLogin(code, type, device, device_id, os)
    }

    fun sendStatus(actionId: Int) {
        mStatus.onNext(actionId)
    }

    @Throws(IOException::class)
    fun disConnect() {
        ftpHelper.disConnect()
    }

}
