/*
 * Robolectric tests of how LaunchActivity chooses between the login button and the home screen. A
 * token in SPUtils that the API knows opens MainActivity with that user's nickname in the drawer
 * header, and an unknown token leaves the login button showing. A WeChat authorization delivered
 * to WXEntryActivity logs the user in and stores a new token.
 */
package com.ralterel.maike.youDeliver

import android.view.View
import android.widget.TextView
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity
import com.ralterel.maike.youDeliver.ui.activity.MainActivity
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.util.SPUtils
import com.ralterel.maike.youDeliver.wxapi.WXEntryActivity
import kotlinx.android.synthetic.main.fragment_launch.*
import kotlinx.android.synthetic.main.fragment_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() = Host.startFresh()


    /**
     * The nickname is read from mTextName in the navigation drawer's first header view.
     */
    private fun nickNameIn(main: MainFragment) =
        main.design_navigation_view.getHeaderView(0).findViewById<TextView>(R.id.mTextName).text.toString()

    @Test
    fun aStoredTokenOpensTheHomeScreenWithThatUser() {
        val main = Host.home(Host.startApp("tk-seed-0001"))

        // Both the toolbar title and the nickname come from the home screen reached with the
        // seeded token.
        assertEquals("智能设备", main.toolbar.title.toString())
        assertEquals("测试用户", nickNameIn(main))
    }

    @Test
    fun weChatsCodeLogsInAndStoresTheToken() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        Host.waitUntil("login button") { launch.get().mBtnLogin.visibility == View.VISIBLE }

        // The authorization goes to WXEntryActivity as WeChat would send it. Only after that does
        // LaunchActivity start MainActivity, which reachMain waits for.
        Robolectric.buildActivity(WXEntryActivity::class.java, Host.wechatAuthorization("wx-code-1")).setup()
        val main = Host.home(Host.reachMain(launch))
        // LaunchActivity finishes itself once it has opened MainActivity.
        assertTrue(launch.get().isFinishing)

        val token = SPUtils.getInstance().getString("token")
        // The stored token must be one the API knows. Its user record supplies the expected
        // nickname, and the !! fails the test for any other token.
        val user = Host.standIns.api.usersByToken[token]!!
        assertEquals(user.get("nick_name").asString, nickNameIn(main))
    }

    @Test
    fun anUnknownTokenShowsTheLoginButton() {
        SPUtils.getInstance().put("token", "no-such-token")
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()

        Host.waitUntil("login button") { launch.get().mBtnLogin.visibility == View.VISIBLE }
        // With the unknown token, no activity is queued, so the launcher screen stays.
        assertEquals(null, shadowOf(launch.get()).nextStartedActivity)
    }
}
