/*
 * Drives the profile screen end to end under Robolectric. Each test logs in through WeChat as a
 * new user, opens the profile from the drawer header, edits it and presses save. Results are
 * checked in the UI, through the dialogs and the drawer header, and in what Host.standIns.api
 * holds for the token the app saved, down to the exact bytes of the cropped avatar. pickAvatar
 * feeds two activity results in order, the picker's and then the crop screen's, so it needs the
 * profile on screen. whileTheApiStalls keeps a save unanswered until the read timeout, then frees
 * the server so the retry can be answered.
 */
package com.ralterel.maike.youDeliver

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity
import com.ralterel.maike.youDeliver.ui.activity.MainActivity
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.ui.fragment.MineFragment
import com.ralterel.maike.youDeliver.util.SPUtils
import com.ralterel.maike.youDeliver.wxapi.WXEntryActivity
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.fragment_avatar.*
import kotlinx.android.synthetic.main.fragment_launch.*
import kotlinx.android.synthetic.main.fragment_main.*
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The API stand-in answers one request at a time under its own lock: while [block] holds it, the server
 * takes requests but answers none, and the app's calls fail on OkHttp's 10 s read timeout.
 */
internal fun <T> whileTheApiStalls(block: () -> T): T = synchronized(Host.standIns.api) { block() }

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() = Host.startFresh()

    /**
     * Set by openProfile together with main, so openProfile must run first in every test that uses
     * pickAvatar or the drawer header.
     */
    private lateinit var activity: MainActivity
    private lateinit var main: MainFragment

    /** Logs in with WeChat as a new user, then opens the profile from the drawer header. */
    private fun openProfile(): MineFragment {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        Host.waitUntil("login button") { launch.get().mBtnLogin.visibility == View.VISIBLE }
        // The nanoTime suffix makes the authorization differ on every call, so no user from an
        // earlier run is reused.
        Robolectric.buildActivity(WXEntryActivity::class.java, Host.wechatAuthorization("wx-profile-${System.nanoTime()}")).setup()
        activity = Host.reachMain(launch)
        main = Host.home(activity)
        // Clicking cardView in the first drawer header is what opens the profile.
        main.design_navigation_view.getHeaderView(0).findViewById<View>(R.id.cardView).performClick()
        Host.waitUntil("profile") { activity.supportFragmentManager.fragments.any { it is MineFragment } }
        // first takes the earliest MineFragment in the manager's list; the wait just above ensures
        // there is one.
        return activity.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
    }

    /**
     * Finds the user record by the token the app saved in SPUtils; the !! fails the test if no
     * user is held for that token.
     */
    private fun storedUser() = Host.standIns.api.usersByToken[SPUtils.getInstance().getString("token")]!!

    /**
     * Writes an 8×8 JPEG whose top-left pixel is rgb and whose other pixels are black. The picked
     * photo (red) and the cropped file (green) therefore differ in bytes, so the upload check can
     * tell which one was sent.
     */
    private fun writeJpeg(file: File, rgb: Int) = file.also {
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, rgb)
        ImageIO.write(image, "jpg", it)
    }

    /** Picks a photo in the system picker, then answers the crop screen as UCropActivity does: the cropped file at its output Uri. */
    private fun pickAvatar(mine: MineFragment): File {
        mine.mAvatar.performClick()
        // nextStartedActivityForResult consumes the picker request, so the next read gets the crop
        // request that the picker's result triggers.
        Host.waitUntil("picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.fromFile(writeJpeg(File(Host.app.cacheDir, "photo.jpg"), 0xff0000))
        // Returning RESULT_OK with the photo's Uri makes the profile start the crop screen, with
        // that Uri as UCrop's input.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(photo, crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        // Robolectric only records the crop intent and starts nothing, so the test writes the
        // cropped image at the output path itself before reporting success.
        val cropped = writeJpeg(File(output.path), 0x00ff00)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        return cropped
    }

    @Test
    fun theProfileSavesANewNameCityAndAvatar() {
        val mine = openProfile()
        // A WeChat login shows its user here too, not only a stored token's login.
        Host.waitUntil("the user") { mine.mTextNickName.text.toString() == storedUser().get("nick_name").asString }

        mine.mTextNickName.performClick()
        // Tapping the name turns it into a plain-text editable field.
        assertEquals(InputType.TYPE_CLASS_TEXT, mine.mTextNickName.inputType)
        mine.mTextNickName.setText("新名字")
        mine.mBtnLocation.performClick()
        Host.waitUntil("city picker") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // clickOnItem(4) picks the fifth city entry, which the next line shows to be 浙江 杭州.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
        assertEquals("浙江 杭州", mine.mLocation.text.toString())
        val cropped = pickAvatar(mine)

        mine.mBtnRight.performClick()
        // alerType is the dialog's current state; the save has succeeded once a SweetAlertDialog
        // has turned to SUCCESS_TYPE.
        Host.waitUntil("save") { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.alerType == SweetAlertDialog.SUCCESS_TYPE }
        val header = main.design_navigation_view.getHeaderView(0).findViewById<TextView>(R.id.mTextName)
        Host.waitUntil("the saved user in the drawer") { header.text.toString() == "新名字" }

        val user = storedUser()
        // Province and city are stored as separate fields, while the screen joins them with a
        // space.
        assertEquals(listOf("新名字", "浙江", "杭州"), listOf("nick_name", "province", "city").map { user.get(it).asString })
        // The part of avatar_address after /files/ is the upload key. The bytes kept under that
        // key must equal the cropped file, not the picked photo.
        val uploaded = Host.standIns.api.uploadedFiles[user.get("avatar_address").asString.substringAfter("/files/")]
        assertArrayEquals(cropped.readBytes(), uploaded)
        assertEquals(listOf("新名字", "浙江 杭州"), listOf(mine.mTextNickName.text.toString(), mine.mLocation.text.toString()))
    }

    @Test
    fun aSaveTheServerDoesNotAnswerShowsAnErrorAndTheNextSaveWorks() {
        val mine = openProfile()
        val dialog = whileTheApiStalls {
            mine.mBtnRight.performClick()
            Host.waitUntil("progress") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
            assertEquals("更新中...", dialog.titleText)
            // Waits up to 30000 ms, three times the read timeout, for the same dialog to turn to
            // ERROR_TYPE.
            Host.waitUntil("error", 30000) { dialog.alerType == SweetAlertDialog.ERROR_TYPE }
            dialog
        }

        // Once the block has returned the server answers again. The test expects this second save
        // to reuse the same dialog object and turn it to SUCCESS_TYPE.
        mine.mBtnRight.performClick()
        Host.waitUntil("save") { dialog.alerType == SweetAlertDialog.SUCCESS_TYPE }
    }
}
