/*
 * Runs the app's launch screen: it asks for runtime permissions, tries to sign in with a stored
 * token, and otherwise reveals a login button that starts a WeChat authorization. Permission
 * results and the token lookup flow through one Rx chain in initData whose success ends in
 * loginSuccess, and a failed or denied result ends in setLoginVisible. The WeChat authorization
 * code comes back as a LoginEvent on the EventBus and goes through handlerWechatLogin into the
 * same loginSuccess path. The EventBus registration lasts from onCreate until onDestroy.
 */
package com.ralterel.maike.youDeliver.ui.activity

import android.Manifest
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.event.LoginEvent
import com.ralterel.maike.youDeliver.http.HttpObserve
import com.ralterel.maike.youDeliver.model.UserInfo
import com.ralterel.maike.youDeliver.util.APP_ID
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider
import com.ralterel.maike.youDeliver.util.CommonUtil
import com.ralterel.maike.youDeliver.util.SPUtils
import com.ralterel.maike.youDeliver.viewmodel.LaunchViewModel
import com.github.florent37.viewanimator.ViewAnimator
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.uber.autodispose.AutoDispose

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_launch.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LaunchActivity : DaggerAppCompatActivity() {

    /**
     * Created again on every granted click in onStart, so it is only read after a click.
     */
    private lateinit var iwxapi: IWXAPI
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var scopeProvider: AutoDisposeProvider

    private val rxPermissions = RxPermissions(this)

    /**
     * Used by both the startup request and the per-click check, so the two always ask for the same
     * set.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_WIFI_STATE
    )


    /**
     * Lazy because mViewModelFactory is injected and may not be read until injection has filled it
     * in.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, mViewModelFactory).get(LaunchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_launch)
        EventBus.getDefault().register(this)
        initData()
    }


    private fun initData() {
        // Only try the stored token once the permission request has completed
        Observable.zip(
            rxPermissions.request(*permissions),
            Observable.just(this@LaunchActivity.baseContext)
                .map {
                    // This source only gives zip a second item, and its value is ignored by the
                    // combiner below.
                    true
                },
            BiFunction<Boolean, Boolean, Boolean> { first, second ->
                first
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // True only when every permission in the list was granted.
                if (it) {
                    // With no stored token the lookup is sent with an empty string, and only a
                    // statusCode of 0 is treated as success.
                    return@flatMap viewModel.getUserInfo(SPUtils.getInstance().getString("token", ""))
                        .toObservable()
                        .doOnNext { observe ->
                            if (observe.statusCode == 0) {
                                viewModel.postValue(observe.data)
                            }
                        }

                } else {
                    // Given statusCode 1 so that the subscriber treats refused permissions like a
                    // failed lookup and shows the login button.
                    val httpObserve = HttpObserve<UserInfo>()
                    httpObserve.statusCode = 1

                    return@flatMap Observable.just(httpObserve)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
            .subscribe({
                if (it.statusCode == 0) {
                    loginSuccess(it.data)
                } else {
                    // Covers both a failed token lookup and refused permissions.
                    setLoginVisible()
                }
            }, {
                it.printStackTrace()
                // Errors in the chain also fall back to manual login rather than leaving the
                // screen blank.
                setLoginVisible()
            })
    }

    private fun setLoginVisible() {
        mBtnLogin.visibility = View.VISIBLE
        ViewAnimator
            .animate(mBtnLogin)
            .duration(800)
            .slideLeftIn()
            .start()

    }

    /**
     * 处理  登陆成功后的 token以及信息
     */
    private fun loginSuccess(userInfo: UserInfo) {
        // The WeChat login reaches here without the user in the shared LiveData that the profile observes.
        viewModel.postValue(userInfo)
        // Saving the token lets the next launch skip the login button through initData.
        SPUtils.getInstance().put("token", userInfo.token)
        // The extras below are the bundle that MainActivity passes to MainFragment.newInstance.
        val mainIntent = Intent(this, MainActivity::class.java)
        val mainBundle = Bundle()
        mainBundle.putString("gender", userInfo.gender)
        mainBundle.putString("province", userInfo.province)
        mainBundle.putString("user_id", userInfo.user_id)
        mainBundle.putString("city", userInfo.city)
        mainBundle.putString("nick_name", userInfo.nickName)
        mainBundle.putString("phone_number", userInfo.phone_number)
        mainBundle.putString("avatar_address", userInfo.avatarUrl)
        mainBundle.putString("car_type", userInfo.car_type)
        mainBundle.putString("token", userInfo.token)
        mainBundle.putString("follow_count", userInfo.follow_count)
        mainBundle.putString("fans_count", userInfo.fans_count)
        mainIntent.putExtras(mainBundle)
        startActivity(mainIntent)
        // Finishing removes the launch screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }


    /**
     * Receives the authorization code from the WeChat callback and trades it for user info through
     * the view model.
     */
    @Subscribe
    fun handlerWechatLogin(event: LoginEvent) {
        viewModel.login(
            event.code,
            "2",
            "",
            CommonUtil.getDeviceId(),
            CommonUtil.getDeviceName()
        )
            .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
            .subscribe({
                // The same statusCode-0 rule as in initData decides between entering the app and a
                // failure toast.
                if (it.statusCode == 0) {
                    loginSuccess(it.data)
                } else {
                    Toast.makeText(this@LaunchActivity, "登录失败!", Toast.LENGTH_LONG).show()
                }
            }, {
                Toast.makeText(this@LaunchActivity, "出错了:${it.message}", Toast.LENGTH_LONG).show()
                it.printStackTrace()
            })
    }


    /**
     * Matches the registration in onCreate so that no events reach a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Subscribed in each onStart, and throttleFirst drops repeated taps within one second of
        // the first.
        RxView.clicks(mBtnLogin)
            .throttleFirst(1, TimeUnit.SECONDS)
            .compose(rxPermissions.ensureEachCombined(*permissions))
            .`as`(AutoDispose.autoDisposable(scopeProvider.of(this)))
            .subscribe({
                // The combined Permission is granted only when all permissions in the list are
                // granted, and otherwise the tap does nothing.
                if (it.granted) {
                    iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true)
                    iwxapi.registerApp(APP_ID)
                    // Without the WeChat app installed no request can be sent, so only a toast is
                    // shown.
                    if (!iwxapi.isWXAppInstalled) {
                        Toast.makeText(this, "微信未安装", Toast.LENGTH_LONG).show()
                    } else {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "com.ralterel.maike.youDeliver"
                        iwxapi.sendReq(req)
                    }
                }
            }, {
                it.printStackTrace()
            })
    }
}
