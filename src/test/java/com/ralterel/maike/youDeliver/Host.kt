package com.ralterel.maike.youDeliver

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.StandIns
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity
import com.ralterel.maike.youDeliver.ui.activity.MainActivity
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.util.APP_ID
import com.ralterel.maike.youDeliver.util.SPUtils
import com.ralterel.maike.youDeliver.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.a.b as MMessageChecksum
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.nio.file.Files

/**
 * The host's part, for the tests and the start command: the stand-ins on loopback (once per JVM,
 * before the app reads its settings), granted permissions, the Wi-Fi the phone is on, WeChat's
 * answer, and a main looper that runs while the app's background work finishes.
 */
object Host {
    val sdDir: File = Files.createTempDirectory("sd-card").toFile()
    val standIns: StandIns = StandIns.start(sdDir)

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE
    )

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The app starts as in a new process: no subscriber left on the shared EventBus by an earlier
     * test's screens (Robolectric destroys no activity), and the permissions granted.
     */
    fun startFresh() {
        val bus = EventBus.getDefault()
        val field = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (field.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        shadowOf(app).grantPermissions(*permissions)
    }

    /** The phone is on the Wi-Fi network [ssid]. */
    fun joinWifi(ssid: String) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** Runs the main looper until [done] holds: the app's io threads post their results to it. */
    fun waitUntil(what: String, timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The app from its launcher with [token] stored, run until LaunchActivity has opened MainActivity and MainFragment shows. */
    fun startApp(token: String = "tk-seed-0001"): MainActivity {
        SPUtils.getInstance().put("token", token)
        return reachMain(Robolectric.buildActivity(LaunchActivity::class.java).setup())
    }

    /** Runs [launch] until it opens MainActivity, then runs that until MainFragment shows. */
    fun reachMain(launch: ActivityController<LaunchActivity>): MainActivity {
        var next: Intent? = null
        waitUntil("MainActivity") { next = shadowOf(launch.get()).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil("MainFragment") { main.supportFragmentManager.fragments.any { it is MainFragment } }
        return main
    }

    /** The home screen on [main]. */
    fun home(main: MainActivity) = main.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment

    /** The screen that [main] shows on top. */
    fun topScreen(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<SupportFragment>().last { !it.isHidden }

    /** [list] measured and laid out at a phone screen's size, so that it binds the rows in view. */
    fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The row at adapter [position] of [list], laid out. */
    fun row(list: RecyclerView, position: Int): View = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView

    /** The fragment of [type] in [fm], or in its fragments' own child managers. */
    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.asSequence()
        .mapNotNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }.firstOrNull()

    /** What WeChat sends to the app's WXEntryActivity when the user agrees to log in. */
    fun wechatAuthorization(code: String): Intent {
        val resp = SendAuth.Resp()
        resp.code = code
        resp.errCode = BaseResp.ErrCode.ERR_OK
        val extras = Bundle()
        resp.toBundle(extras)
        val content = "weixin://sendresp?appid=$APP_ID"
        val sdkVersion = 620823552
        return Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", MMessageChecksum.a(content, sdkVersion, "com.tencent.mm"))
    }

    /** The texts a person sees on [activity]'s screen, top to bottom. */
    fun screenTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
