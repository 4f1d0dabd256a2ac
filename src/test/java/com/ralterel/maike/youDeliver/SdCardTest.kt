/*
 * Tests the screen that lists the songs stored on the connected device's SD card. Each test joins
 * the device's Wi-Fi and places songs, as mp3 and lyric files in Host.sdDir plus a record through
 * JniProviderImpl. It then opens the screen from the home screen's device button and waits for the
 * list to load. A delete is checked in three places: the files on the card, the record through
 * Jniutil.findMusic, and the names in the adapter. Tests that seed songs remove them in finally,
 * so a failed assertion leaves nothing behind for the next test.
 */
package com.ralterel.maike.youDeliver

import android.view.View
import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralterel.maike.youDeliver.model.Result
import com.ralterel.maike.youDeliver.provider.JniProviderImpl
import com.ralterel.maike.youDeliver.ui.activity.MainActivity
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.ui.fragment.SdStorageControlFragment
import com.ralterel.maike.youDeliver.util.Jniutil
import kotlinx.android.synthetic.main.fragment_main.*
import kotlinx.android.synthetic.main.fragment_sd_control.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SdCardTest {

    @Before
    fun setUp() {
        Host.startFresh()
        Host.joinWifi("acmewave-car")
    }

    /** A song on the device as an import leaves it: its mp3 and lyric on the SD card, its record through insertMusic. */
    private fun onDevice(name: String) {
        File(Host.sdDir, "$name.mp3").writeBytes(ByteArray(3000))
        File(Host.sdDir, "$name.txt").writeText("[00:00.00]$name")
        // Result takes its arguments by position. The paths start with / relative to the card, and
        // 3000 matches the byte length of the mp3 written just above.
        JniProviderImpl().insert(Result(245, "/$name.mp3", -1, 1, "/$name.txt", name, "$name.mp3", 0, "歌手", 3000, "mp3", "pop"))
    }

    private fun removeFromDevice(name: String) {
        // The record is deleted by file name and the files by path. File.delete only returns false
        // when a test has already removed a file.
        Jniutil.deleteMusic("$name.mp3")
        File(Host.sdDir, "$name.mp3").delete()
        File(Host.sdDir, "$name.txt").delete()
    }

    /** From the app's start, the home screen's device button, run until the SD card's list has loaded. */
    private fun openSdCard(main: MainActivity = Host.startApp()): SdStorageControlFragment {
        // The default argument starts the app only when the caller passes no activity. The format
        // test passes its own so it can later look in that activity's fragments.
        Host.home(main).mController.performClick()
        var sd: SdStorageControlFragment? = null
        // The fragment is looked up again on every poll because it may not be attached yet. It
        // counts as ready once its adapter has data and it is resumed.
        Host.waitUntil("device songs") { sd = Host.find(main.supportFragmentManager, SdStorageControlFragment::class.java); sd?.adapter?.data != null && sd!!.isResumed }
        return sd!!
    }

    /**
     * Song names in adapter order, so row can map a name to its position in the RecyclerView.
     */
    private fun SdStorageControlFragment.names() = adapter.data.map { it.result.music }

    private fun SdStorageControlFragment.row(name: String) = Host.row(mRecycler, names().indexOf(name))

    private fun SdStorageControlFragment.manage() {
        mBtnRight.performClick()
        // Manage mode is on once the right button reads 取消 and the delete button is visible.
        Host.waitUntil("manage mode") { mTextRight.text == "取消" && mBtnImgDelete.visibility == View.VISIBLE }
    }

    @Test
    fun theDevicesSongsAreListedAndDeletingACheckedOneRemovesItsFilesAndRecord() {
        onDevice("sd-delete")
        onDevice("sd-keep")
        try {
            val sd = openSdCard()
            Host.waitUntil("both songs") { sd.names().containsAll(listOf("sd-delete", "sd-keep")) }

            sd.manage()
            sd.row("sd-delete").findViewById<View>(R.id.mCheck).performClick()
            sd.mBtnImgDelete.performClick()
            // sd.dialog is one dialog that the fragment reuses: it first asks for confirmation,
            // then shows the result text.
            assertEquals("是否,删除?", sd.dialog.titleText)
            sd.dialog.findViewById<View>(R.id.confirm_button).performClick()

            // 失败0 首歌 reports zero songs failed, so the delete is complete.
            Host.waitUntil("delete") { sd.dialog.titleText == "失败0 首歌" }
            assertFalse(File(Host.sdDir, "sd-delete.mp3").exists() || File(Host.sdDir, "sd-delete.txt").exists())
            // findMusic gives 0 when no record has that file name and a nonzero value otherwise,
            // as these asserts use it.
            assertEquals(0, Jniutil.findMusic("sd-delete.mp3"))
            assertFalse("sd-delete" in sd.names())
            assertTrue(File(Host.sdDir, "sd-keep.mp3").exists() && Jniutil.findMusic("sd-keep.mp3") != 0)
        } finally {
            removeFromDevice("sd-delete")
            removeFromDevice("sd-keep")
        }
    }

    @Test
    fun deleteWithNothingCheckedWarnsAndALongPressForceDeletesOnlyTheRecord() {
        onDevice("sd-unchecked")
        try {
            val sd = openSdCard()
            Host.waitUntil("song") { "sd-unchecked" in sd.names() }

            sd.manage()
            sd.mBtnImgDelete.performClick()
            // With nothing checked, delete only warns. Confirming the warning deletes nothing, and
            // the next line checks that on both the file and the record.
            assertEquals("请选择歌曲!", sd.dialog.titleText)
            sd.dialog.findViewById<View>(R.id.confirm_button).performClick()
            assertEquals(listOf(true, true), listOf(File(Host.sdDir, "sd-unchecked.mp3").exists(), Jniutil.findMusic("sd-unchecked.mp3") != 0))

            // A long press on a row's mOut1 asks for a forced delete. It removes the record and
            // the row but leaves the mp3 on the card.
            sd.row("sd-unchecked").findViewById<View>(R.id.mOut1).performLongClick()
            assertEquals("是否,强制删除?", sd.dialog.titleText)
            sd.dialog.findViewById<View>(R.id.confirm_button).performClick()
            assertFalse("sd-unchecked" in sd.names())
            assertEquals(0, Jniutil.findMusic("sd-unchecked.mp3"))
            assertTrue(File(Host.sdDir, "sd-unchecked.mp3").exists())
        } finally {
            removeFromDevice("sd-unchecked")
        }
    }

    @Test
    fun formatDeletesEveryFileOnTheSdCardAndReturns() {
        // These files have no record; the format must still leave the whole directory empty.
        File(Host.sdDir, "sd-format.mp3").writeBytes(ByteArray(3000))
        File(Host.sdDir, "sd-format.txt").writeText("lyric")
        val main = Host.startApp()
        val sd = openSdCard(main)

        sd.mBtnFormat.performClick()
        val warning = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals("确定格式化sd卡么?", warning.titleText)
        warning.findViewById<View>(R.id.confirm_button).performClick()

        Host.waitUntil("format") { (ShadowDialog.getLatestDialog() as SweetAlertDialog).titleText == "成功" }
        // list() of an empty directory is an empty array, so any file left behind, mp3 or lyric,
        // fails here.
        assertEquals(emptyList<String>(), Host.sdDir.list()!!.toList())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        // Confirming the 成功 dialog leaves the SD screen, so the fragment is no longer in the
        // manager.
        Host.waitUntil("home screen") { Host.find(main.supportFragmentManager, SdStorageControlFragment::class.java) == null }
    }
}
