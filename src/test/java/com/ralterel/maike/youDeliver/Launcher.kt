/*
 * Runs the app end to end from LaunchActivity as a command-line program and prints what each
 * screen shows. main hands the nested Run test to JUnit so that the Robolectric runner can set up
 * the sandbox. It then prints any failure traces and exits with 0 on success and 1 otherwise. Run
 * waits for either the login button or a started activity. On the login path it taps the button,
 * prints the toast and delivers a WeChat authorization to WXEntryActivity. Both paths then reach
 * MainActivity through Host.reachMain.
 */
package com.ralterel.maike.youDeliver

import android.app.Activity
import android.view.View
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity
import com.ralterel.maike.youDeliver.wxapi.WXEntryActivity
import kotlinx.android.synthetic.main.fragment_launch.*
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.system.exitProcess

/**
 * The start command's launcher (README): runs the app from its launcher activity under Robolectric,
 * its host, against the stand-ins, doing the host's part only, and prints what each screen shows.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        // Run is started through JUnitCore rather than called directly, because only
        // RobolectricTestRunner provides the Android environment it needs.
        val result = JUnitCore.runClasses(Run::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /**
     * Prints the activity's class name and its visible texts joined by " | ", for example "==
     * MainActivity: a | b".
     */
    private fun show(activity: Activity) =
        println("== ${activity.javaClass.simpleName}: ${Host.screenTexts(activity).joinToString(" | ")}")

    /** Robolectric runs the app inside its sandbox, entered through JUnit. */
    @RunWith(RobolectricTestRunner::class)
    class Run {
        @Test
        fun fromTheLauncher() {
            Host.startFresh()
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
            val activity = launch.get()
            // peekNextStartedActivity leaves the intent queued. reachMain can therefore still take
            // it with nextStartedActivity later.
            Host.waitUntil("the login button or the home screen") {
                activity.mBtnLogin.visibility == View.VISIBLE || shadowOf(activity).peekNextStartedActivity() != null
            }
            if (activity.mBtnLogin.visibility == View.VISIBLE) {
                show(activity)
                activity.mBtnLogin.performClick()
                // The click's answer is awaited as any toast at all; its text is printed next.
                Host.waitUntil("the login button's answer") { ShadowToast.getLatestToast() != null }
                println("== toast: ${ShadowToast.getTextOfLatestToast()}")
                println("== WeChat: the user agrees; WeChat answers WXEntryActivity with an authorization code")
                // Setting up WXEntryActivity with the authorization lets the app log in.
                // LaunchActivity then starts MainActivity, which reachMain waits for.
                Robolectric.buildActivity(WXEntryActivity::class.java, Host.wechatAuthorization("code-from-launcher")).setup()
            }
            val main = Host.reachMain(launch)
            show(main)
        }
    }
}
