/*
 * Main screen that shows whether the phone is on the device's Wi-Fi network and opens the other
 * screens. When the view is created, the drawer header is filled from the fragment arguments and
 * then refreshed from the view model's user info. The current Wi-Fi and location state is checked
 * once, and a broadcast receiver is registered so later network changes call connectWifi or
 * disConnectWifi. Those two methods swap the visibility of mConnect, mDisconnect and mTextSetting:
 * connecting also calls Jniutil.initRpcSvr, and disconnecting reports the status to the view
 * model. Click and menu streams are set up in onStart, each throttled to one event per second.
 */
package com.ralterel.maike.youDeliver.ui.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import android.support.v7.widget.CardView
import android.widget.TextView

import butterknife.OnClick

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.extension.obtainViewModel
import com.ralterel.maike.youDeliver.model.UserInfo
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent
import com.ralterel.maike.youDeliver.util.DEVICE_IP
import com.ralterel.maike.youDeliver.util.Jniutil
import com.ralterel.maike.youDeliver.util.getWifiSSID
import com.ralterel.maike.youDeliver.util.isConnectMicrophone
import com.ralterel.maike.youDeliver.util.isConnectWifi
import com.ralterel.maike.youDeliver.util.isEnableLocation
import com.ralterel.maike.youDeliver.util.isLocnEnabled
import com.ralterel.maike.youDeliver.util.isWiFiEnable
import com.ralterel.maike.youDeliver.util.loadCiclrAvater
import com.ralterel.maike.youDeliver.viewmodel.FtpStatus
import com.ralterel.maike.youDeliver.viewmodel.MainViewModel
import com.jakewharton.rxbinding2.support.design.widget.RxNavigationView
import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.kotlin.autoDisposable

import bririvan.com.dingchat.di.Injectable

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.system.exitProcess

import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment : BaseFramgent(), Injectable {

    private var Permissions: com.tbruyelle.rxpermissions2.RxPermissions? = null

    @Inject
    lateinit var scopeProvider: com.ralterel.maike.youDeliver.util.AutoDisposeProvider
    @Inject
    lateinit var mViewModelFactory: android.arch.lifecycle.ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_main

    // initView must run first because it fills the header from the arguments; initData may then
    // overwrite the header from the view model.
    override fun viewCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        val metrics = android.util.DisplayMetrics()
        Permissions = com.tbruyelle.rxpermissions2.RxPermissions(mActivity as android.support.v4.app.FragmentActivity)
        mActivity.windowManager.defaultDisplay.getMetrics(metrics)
        // Pushes the title right by a quarter of the screen width, e.g. 1080 px wide gives a 270
        // px start margin.
        toolbar.titleMarginStart = metrics.widthPixels / 4
        toolbar.setTitle("智能设备")
        toolbar.setNavigationIcon(R.mipmap.my_icon)
        // Both argument keys must be present (see newInstance), or the non-null assertions throw.
        initNavigationViewHeader(arguments!!.getString("nick_name")!!, arguments?.getString("avatar_address")!!)
        // throttleFirst passes the first tap on the header card and drops any further taps within
        // the next second.
        RxView.clicks(design_navigation_view
                .getHeaderView(0)
                .findViewById<CardView>(R.id.cardView))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(Consumer { start(MineFragment.newInstance()) })
    }

    private fun initData() {
        // Null user info is ignored, so the header keeps the values taken from the arguments.
        viewModel.subscribe().observe(this, Observer<UserInfo> { t ->
            if (null != t) {
                initNavigationViewHeader(t.nickName, t.avatarUrl)
            }
        })

        // retry resubscribes after an error. distinct drops any value already seen on this
        // subscription, so the disconnect log appears at most once.
        viewModel.ftpStatus
                .retry()
                .observeOn(Schedulers.io())
                .distinct()
                .autoDisposable(AndroidLifecycleScopeProvider.from(this@MainFragment, Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer { t ->
                    if (null != t && t == FtpStatus.DISCONECT.ordinal) {
                        android.util.Log.e("main","===disconenct===")
                    }
                }, Consumer { t1 -> android.util.Log.e("==disconnect", t1.message) })

        val mWifiManager = mContext.applicationContext.getSystemService(android.content.Context.WIFI_SERVICE) as android.net.wifi.WifiManager

        // A single item runs a one-time startup check. If either skipWhile returns true, the item
        // is skipped and subscribe never runs; the broadcast receiver then updates the screen once
        // the network state changes.
        Observable.just("")
                // turns WiFi on when it is off; skipped if that succeeded
                .skipWhile {
                    if (!isWiFiEnable(mContext)) mWifiManager.setWifiEnabled(true) else false
                }
                .skipWhile {
                    // On Android 9 and later, with location off, this opens the location settings
                    // and skips the connection check.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P
                            && !isLocnEnabled(mContext)) {
                        mContext.startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        return@skipWhile true
                    }
                    // Otherwise the item reaches subscribe, which shows the connected or
                    // disconnected state at once.
                    false
                }
                .autoDisposable(scopeProvider.of(this))
                .subscribe({ t ->
                    if (isConnectWifi(mContext)) {
                        mTextWifiName.text = com.ralterel.maike.youDeliver.util.getWifiSSID(context?.applicationContext as android.app.Application)
                        connectWifi()
                    } else {
                        disConnectWifi()
                    }
                })


        // The receiver is created only once. onDestroy unregisters it only if it is non-null.
        if (receiver == null) {
            receiver = WifiReceiver()
        }

        val filter = android.content.IntentFilter()
        filter.run {
            addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Of the three actions, WifiReceiver only acts on NETWORK_STATE_CHANGED_ACTION. The other
        // intents reach onReceive but change nothing.
        mActivity.registerReceiver(receiver, filter)
    }

    // The header view at index 0 holds the avatar image and the name text. A failed avatar load
    // shows the error_singer drawable.
    private fun initNavigationViewHeader(nickname: String, avatarUrl: String) {
        design_navigation_view
                .getHeaderView(0).run {
                    loadCiclrAvater(mContext, avatarUrl
                            , findViewById(R.id.mImageAvatar)
                            , com.bumptech.glide.request.RequestOptions().error(R.drawable.error_singer))
                    findViewById<TextView>(R.id.mTextName).text = nickname
                }
    }

    private fun checkLocationEnabled() {
        // Greater than O means Android 9 and later, the same range checked with >= P in initData.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O) {
            if (!isEnableLocation(mContext)) {
                // The dialog only offers to open the location settings. Cancelling just dismisses
                // it and connectWifi still runs.
                android.app.AlertDialog.Builder(mContext)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage(mContext.resources.getString(R.string.app_name).toString() + "需要定位服务获取Wifi信息,是否开启?")
                        .setPositiveButton("确定") { di, _ ->
                            di.dismiss()
                            startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                        .setNegativeButton("取消") { di, _ -> di.dismiss() }
                        .create()
                        .show()
            }
        }
    }

    // Closes the drawer if it is visible and not locked open. Otherwise it opens the drawer unless
    // it is locked closed, so a locked drawer stays as it is.
    private fun toggle() {
        val drawerLockMode = mDrawer.getDrawerLockMode(android.support.v4.view.GravityCompat.START)
        if (mDrawer.isDrawerVisible(android.support.v4.view.GravityCompat.START) && drawerLockMode != android.support.v4.widget.DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            mDrawer.closeDrawer(android.view.Gravity.START)
        } else if (drawerLockMode != android.support.v4.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            mDrawer.openDrawer(android.support.v4.view.GravityCompat.START)
        }
    }

    // Called both from the startup check and from the receiver, so it may run several times and
    // call initRpcSvr each time.
    fun connectWifi() {
        // The pattern has wildcards on both sides, so any SSID that contains the name, in any
        // letter case, passes.
        val app = mActivity.application
        // only the device's own access point counts as connected
        if (!"(.*)acmewave(.*)".toRegex(RegexOption.IGNORE_CASE).matches(getWifiSSID(app))) {
            // A non-matching network is treated as disconnected, and the toast shows which SSID
            // the phone is on.
            disConnectWifi()
            android.widget.Toast.makeText(mContext, "当前连接Wifi: ${getWifiSSID(app)}", android.widget.Toast.LENGTH_LONG).show()
            return
        }
        mConnect.visibility = android.view.View.VISIBLE
        mDisconnect.visibility = android.view.View.GONE
        mTextSetting.visibility = android.view.View.GONE
        Jniutil.initRpcSvr(DEVICE_IP)
    }

    // Shows the disconnected views and the settings hint, the reverse of connectWifi's visibility
    // changes.
    fun disConnectWifi() {
        mConnect.visibility = android.view.View.GONE
        mDisconnect.visibility = android.view.View.VISIBLE
        mTextSetting.visibility = android.view.View.VISIBLE
        // The status goes to the view model as the enum's ordinal, the same encoding checked on
        // the ftpStatus stream.
        viewModel.sendStatus(FtpStatus.DISCONECT.ordinal)
    }

    private var receiver: android.content.BroadcastReceiver? = null

    // Built on first access with the injected factory, so injection must be done before initData
    // touches it.
    val viewModel by lazy {
        obtainViewModel(MainViewModel::class.java, mViewModelFactory)
    }

    // Returning true consumes the back press. Confirming the dialog ends the whole process with
    // status 0 instead of popping the fragment.
    override fun onBackPressedSupport(): Boolean {
        android.app.AlertDialog.Builder(mContext)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("确定退出?")
                .setPositiveButton("确定") { _, _ -> exitProcess(0) }
                .setNegativeButton("取消") { di, _ -> di.dismiss() }
                .create()
                .show()
        return true
    }

    // Only mDisconnect is bound, and it opens the system Wi-Fi settings so the user can pick the
    // device's network.
    @OnClick(R.id.mDisconnect)
    fun onClick(view: android.view.View) {
        when (view.id) {
            R.id.mDisconnect -> {
                startActivity(android.content.Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver)
        }
    }

    // These subscriptions are made on every onStart. Their disposal depends on the scope returned
    // by scopeProvider.of(this).
    override fun onStart() {
        super.onStart()
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .autoDisposable(scopeProvider.of(this))
                .subscribe(Consumer { toggle() })

        RxNavigationView.itemSelections(design_navigation_view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .autoDisposable(scopeProvider.of(this))
                .subscribe(Consumer { item ->
                    when (item.itemId) {
                        R.id.nav_feedback -> start(FeedBackFragment.newInstance())
                        R.id.nav_about -> start(AboutUsFragment.newInstance())
                        R.id.nav_setting -> start(SettingFragment.newInstance())
                    }
                })

        RxView.clicks(mDownload)
                .throttleFirst(1, TimeUnit.SECONDS)
                .autoDisposable(scopeProvider.of(this))
                .subscribe(Consumer { start(SongDownLoadFragment.newInstance()) })

        // Taps on mController open the storage screen only while isConnectMicrophone returns true;
        // other taps are dropped without feedback.
        RxView.clicks(mController)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter { isConnectMicrophone(mContext) }
                .autoDisposable(scopeProvider.of(this))
                .subscribe(Consumer { start(SdStorageControlFragment.newInstance()) })
    }

    inner class WifiReceiver : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only network state changes matter here; states other than DISCONNECTED and
            // CONNECTED, such as CONNECTING, are ignored.
            if (intent.action == android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                val info = intent.getParcelableExtra<NetworkInfo>(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO)
                if (info.state == NetworkInfo.State.DISCONNECTED) {
                    disConnectWifi()
                } else if (info.state == NetworkInfo.State.CONNECTED) {
                    // Runs the location dialog check, shows the new SSID, and then lets
                    // connectWifi decide whether the network is the device's.
                    checkLocationEnabled()
                    mTextWifiName.text = com.ralterel.maike.youDeliver.util.getWifiSSID(this@MainFragment.context!!.applicationContext as android.app.Application)
                    connectWifi()
                }
            }
        }
    }

    companion object {
        /**
         * The bundle must carry nick_name and avatar_address strings, because initView reads both
         * with non-null assertions.
         */
        @JvmStatic
        fun newInstance(args: Bundle): MainFragment {
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
