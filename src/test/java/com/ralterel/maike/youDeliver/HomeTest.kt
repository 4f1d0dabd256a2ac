/*
 * Robolectric tests of the home screen that MainFragment shows after the app starts with a stored
 * token. Which of its views show, connected or waiting, depends on the SSID that Host.joinWifi
 * sets before Host.startApp. Each test begins with Host.startFresh, which drops EventBus
 * subscribers left by earlier tests and grants the permissions. The first test also opens the
 * drawer and its About item. The second test changes the Wi-Fi while the app runs and ends at the
 * back-press dialog.
 */
package com.ralterel.maike.youDeliver

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.support.v4.view.GravityCompat
import android.view.View
import android.widget.ImageButton
import com.ralterel.maike.youDeliver.ui.fragment.AboutUsFragment
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.util.Jniutil
import kotlinx.android.synthetic.main.fragment_main.*
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() = Host.startFresh()

    /**
     * The connected view needs all three conditions: mConnect visible, and both mDisconnect and
     * mTextSetting gone, so a layout that is only half switched fails.
     */
    private fun connectedShown(home: MainFragment) = home.mConnect.visibility == View.VISIBLE
            && home.mDisconnect.visibility == View.GONE && home.mTextSetting.visibility == View.GONE

    @Test
    fun onTheDevicesWifiTheHomeScreenConnectsAndTheDrawerOpensItsScreens() {
        Host.joinWifi("acmewave-car-01")
        val main = Host.startApp()
        val home = Host.home(main)

        assertTrue(connectedShown(home))
        assertEquals("acmewave-car-01", home.mTextWifiName.text.toString())
        // The native music-list call is expected to answer with a ret_state of 0 once the
        // connected view is up.
        assertEquals(0, JSONObject(Jniutil.getMusicList(0, 10)).getInt("ret_state"))

        // The toolbar's first ImageButton among its touchables is taken as the drawer toggle.
        home.toolbar.touchables.filterIsInstance<ImageButton>().first().performClick()
        // The drawer slides open as the clock moves on and frames are drawn (Robolectric draws none).
        Host.waitUntil("drawer open") {
            // Each poll moves the main looper's clock on by 100 ms. computeScroll then steps the
            // drawer's scroller by hand, until isDrawerOpen reports true or waitUntil times out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            home.mDrawer.computeScroll()
            home.mDrawer.isDrawerOpen(GravityCompat.START)
        }
        // Fires the menu item as a tap would. The screen switch is posted, so the next wait polls
        // topScreen instead of asserting at once.
        home.design_navigation_view.menu.performIdentifierAction(R.id.nav_about, 0)
        Host.waitUntil("about us") { Host.topScreen(main) is AboutUsFragment }
        assertTrue(Host.screenTexts(main).contains("关于我们"))
    }

    @Test
    fun onAnotherNetworkTheHomeScreenWaitsForTheDevicesWifi() {
        Host.joinWifi("HomeNet")
        val main = Host.startApp()
        val home = Host.home(main)

        assertEquals(View.VISIBLE, home.mDisconnect.visibility)
        assertEquals(View.VISIBLE, home.mTextSetting.visibility)
        assertEquals(View.GONE, home.mConnect.visibility)
        // On a foreign network the app names the current SSID in a toast.
        assertEquals("当前连接Wifi: HomeNet", ShadowToast.getTextOfLatestToast())
        home.mController.performClick()
        // A condition that is always true runs the main looper exactly once. Whatever the click
        // posted therefore runs before the check that the home screen is still on top.
        Host.waitUntil("device button handled") { true }
        assertTrue(Host.topScreen(main) is MainFragment)

        // The phone joins the device's access point: the Wi-Fi receiver switches to the connected view.
        Host.joinWifi("acmewave-car-01")
        // joinWifi only changes what the shadow services report. The app's receiver reacts only to
        // this broadcast, which carries a CONNECTED Wi-Fi NetworkInfo.
        main.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)))
        Host.waitUntil("connected view") { connectedShown(home) }

        // Back asks first; 取消 keeps the app open.
        main.onBackPressed()
        // Takes the dialog that this back press just showed.
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定退出?", shadowOf(ask).message.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Host.waitUntil("dialog closed") { !ask.isShowing }
        // Not finishing shows that the negative button only closed the dialog.
        assertFalse(main.isFinishing)
    }
}

