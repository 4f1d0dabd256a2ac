/*
 * Tests three screens opened from the drawer: feedback, about us and settings. openFromDrawer
 * starts the app, runs a menu item by id and waits until the top screen is no longer the home
 * MainFragment, then returns that screen. Some buttons take at most one tap a second, so the tests
 * sleep 1100 ms between taps on the same button. The feedback test counts what the server has kept
 * before it starts and checks only the entries added after that count.
 */
package com.ralterel.maike.youDeliver

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity
import com.ralterel.maike.youDeliver.ui.activity.MainActivity
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.util.SPUtils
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = Host.startFresh()

    /** Starts the app and opens the drawer menu's entry [item]; returns the activity and the screen it opened. */
    private fun openFromDrawer(item: Int): Pair<MainActivity, Fragment> {
        val main = Host.startApp()
        val home = Host.home(main)
        // performIdentifierAction runs the item's action as a tap would, without opening the
        // drawer.
        home.design_navigation_view.menu.performIdentifierAction(item, 0)
        Host.waitUntil("the drawer's screen") { Host.topScreen(main) !is MainFragment }
        return Pair(main, Host.topScreen(main))
    }

    @Test
    fun feedbackReachesTheServerOnlyWithTextAndEmail() {
        val screen = openFromDrawer(R.id.nav_feedback).second.view!!
        val text = screen.findViewById<EditText>(R.id.mTextFeedback)
        val email = screen.findViewById<EditText>(R.id.mTextEmail)
        val api = Host.standIns.api
        // Feedback already kept before this test; the later checks look only at entries past this
        // count.
        val sent = api.feedback.size
        val content = "歌词不同步 ${System.nanoTime()}"

        text.setText(content)
        screen.findViewById<View>(R.id.mBtnRight).performClick()
        // With the email empty the send is refused with a toast and no feedback is kept.
        assertEquals("反馈内容或联系邮箱为空", ShadowToast.getTextOfLatestToast())
        Thread.sleep(1100) // the button takes one tap a second

        email.setText("driver@example.com")
        screen.findViewById<View>(R.id.mBtnRight).performClick()
        Host.waitUntil("提交成功!") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.contentText == "提交成功!" }
        // single fails unless exactly one new entry was kept.
        val kept = api.feedback.drop(sent).single()
        assertEquals(content, kept.get("feedback_content").asString)
        assertEquals("driver@example.com", kept.get("contact_info").asString)
        // Joining the two fields checks that both were cleared after success.
        assertEquals("", text.text.toString() + email.text.toString())

        // a request that fails is shown, and the next tap sends again
        text.setText(content)
        email.setText("driver@example.com")
        api.failNext("/user/user_proposal")
        Thread.sleep(1100)
        screen.findViewById<View>(R.id.mBtnRight).performClick()
        Host.waitUntil("提交失败!") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.contentText == "提交失败!" }
        Thread.sleep(1100)
        screen.findViewById<View>(R.id.mBtnRight).performClick()
        // sent + 2 counts the first success and this retry, so the failed request was not kept.
        Host.waitUntil("sent again") { api.feedback.size == sent + 2 }
    }

    @Test
    fun aboutUsChatButtonOpensAQqChat() {
        val (main, screen) = openFromDrawer(R.id.nav_about)
        assertTrue(Host.screenTexts(main).contains("关于我们"))

        screen.view!!.findViewById<View>(R.id.mBtnChat).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", chat.dataString)

        // on a device with no app for the link, the tap tells so and the app goes on
        shadowOf(Host.app).checkActivities(true)
        Thread.sleep(1100) // the button takes one tap a second
        screen.view!!.findViewById<View>(R.id.mBtnChat).performClick()
        assertEquals("无法打开聊天!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutClearsTheTokenAndShowsTheLoginButton() {
        val (main, screen) = openFromDrawer(R.id.nav_setting)
        assertTrue(Host.screenTexts(main).containsAll(listOf("设置", "0B", "v2.0.1")))

        screen.view!!.findViewById<View>(R.id.mBtnLogout).performClick()
        assertEquals("", SPUtils.getInstance().getString("token"))
        assertTrue(main.isFinishing)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        // The started intent is replayed into a new LaunchActivity, which must show its login
        // button because the token is gone.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, next).setup()
        Host.waitUntil("login button") { launch.get().mBtnLogin.visibility == View.VISIBLE }
    }
}
