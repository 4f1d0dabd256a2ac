/*
 * Robolectric tests of the 本地 tab (LocalFragment), which lists songs already on the phone and
 * imports them onto the device. downloaded seeds each song: it writes an mp3 and a lyric into
 * CACHE_PATH and inserts a row through the app's own Room DAO. openLocal then opens the tab, and
 * the test drives its rows and batch buttons. Results are checked against files in Host.sdDir,
 * Jniutil.findMusic, toasts, the adapter and the DAO. The folders and the native state outlast a
 * test, so each test removes its songs with cleanUp in a finally block.
 */
package com.ralterel.maike.youDeliver

import android.view.View
import android.widget.TextView
import com.ralterel.maike.youDeliver.di.AppModule
import com.ralterel.maike.youDeliver.event.PlusEvent
import com.ralterel.maike.youDeliver.model.LocalViewContentModel
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.provider.JniProviderImpl
import com.ralterel.maike.youDeliver.model.Result
import com.ralterel.maike.youDeliver.ui.fragment.LocalFragment
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.util.CACHE_PATH
import com.ralterel.maike.youDeliver.util.Jniutil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_local.*
import kotlinx.android.synthetic.main.fragment_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalTest {

    /**
     * Built through AppModule as the app builds it, so rows inserted here are the ones the
     * fragment reads. It is lazy because Host.app exists only once a Robolectric test is running.
     */
    private val dao by lazy { AppModule().let { it.providerSongDao(it.providerDatabase(Host.app)) } }

    @Before
    fun setUp() {
        Host.startFresh()
        // Starts on the device's SSID so that imports are allowed. The refusal test switches away
        // and back itself.
        Host.joinWifi("acmewave-car")
    }

    /** A downloaded song as the app keeps it: its mp3 and lyric in CACHE_PATH, its row in Room. */
    private fun downloaded(serverId: Int, name: String): SongBean {
        val dir = File(CACHE_PATH).apply { mkdirs() }
        // 5000 bytes, matching the size 5000 given to SongBean and the length the import test
        // expects on the device side.
        val mp3 = File(dir, "$name.mp3").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        val lyric = File(dir, "$name.txt").apply { writeText("[00:00.00]$name") }
        val song = SongBean(null, "歌手", "", "", mp3.name, mp3.path, 5000, "0", name, "s", lyric.path, "mp3",
            serverId, "", "1", "歌 $name", "u$serverId")
        // The insert runs on the io scheduler and blocks for the new row id. The returned copy
        // carries that id, so later checks and deletes refer to the stored row.
        return song.copy(id = Single.fromCallable { dao.insert(song) }.subscribeOn(Schedulers.io()).blockingGet().toInt())
    }

    /** From the app's start to the music center's 本地 tab, its first page loaded. */
    private fun openLocal(): LocalFragment {
        val main = Host.startApp()
        Host.home(main).mDownload.performClick()
        var local: LocalFragment? = null
        // find also searches child managers because LocalFragment sits inside the music center. A
        // non-empty adapter means the first page has loaded.
        Host.waitUntil("local songs") { local = Host.find(main.supportFragmentManager, LocalFragment::class.java); local?.adapter?.data?.isNotEmpty() == true }
        return local!!
    }

    private fun LocalFragment.row(position: Int) = Host.row(mRecycler, position)

    /**
     * The device is queried by file name only, and any nonzero answer counts as held.
     */
    private fun onDevice(song: SongBean) = Jniutil.findMusic(File(song.downloadUrl).name) != 0

    /** Takes [song] off the phone and the device: the native state and both folders outlast a test. */
    private fun cleanUp(song: SongBean) {
        Jniutil.deleteMusic(File(song.downloadUrl).name)
        // Removes both the phone's copy and the copy that an import placed in Host.sdDir under the
        // same file name.
        listOf(song.downloadUrl, song.lyricsUrl).forEach { File(it).delete(); File(Host.sdDir, File(it).name).delete() }
    }

    @Test
    fun aRowsImportUploadsTheSongAndItsLyricAndRecordsItOnTheDevice() {
        val song = downloaded(1601, "local-import")
        val local = openLocal()
        try {
            local.row(0).findViewById<View>(R.id.mBtnDownload).performClick()

            // The dialog's title reports the result, here with zero failures.
            Host.waitUntil("import") { local.dialog.titleText == "导入成功，失败0 首" }
            assertEquals(5000L, File(Host.sdDir, "local-import.mp3").length())
            assertEquals("[00:00.00]local-import", File(Host.sdDir, "local-import.txt").readText())
            assertTrue(onDevice(song))
        } finally {
            cleanUp(song)
        }
    }

    @Test
    fun importIsRefusedForASongTheDeviceHoldsOffItsWifiAndWithNothingChecked() {
        val song = downloaded(1602, "local-duplicate")
        // Registers a native record with the same mp3 name, so the device already holds this song
        // and the first tap is refused as a duplicate.
        JniProviderImpl().insert(Result(245, "/local-duplicate.mp3", -1, 1, "/local-duplicate.txt", "歌 local-duplicate",
            "local-duplicate.mp3", 0, "歌手", 5000, "mp3", "pop"))
        val local = openLocal()
        try {
            local.row(0).findViewById<View>(R.id.mBtnDownload).performClick()
            Host.waitUntil("duplicate warning") { ShadowToast.getTextOfLatestToast() == "请忽重复导入,该歌曲已存在!" }

            // Off the device's Wi-Fi the same tap is refused with a different toast. The next
            // joinWifi restores the SSID before batch mode.
            Host.joinWifi("home-wifi")
            local.row(0).findViewById<View>(R.id.mBtnDownload).performClick()
            Host.waitUntil("wifi warning") { ShadowToast.getTextOfLatestToast() == "请先连接麦克风的Wifi" }

            Host.joinWifi("acmewave-car")
            local.mBtnBatch.performClick()
            Host.waitUntil("batch mode") { local.mLayout.visibility == View.VISIBLE }
            local.mBtnImport.performClick()
            Host.waitUntil("nothing checked") { ShadowToast.getTextOfLatestToast() == "当前未选择歌曲!" }

            // None of the three refusals opened the import dialog.
            assertFalse(local.dialog.isShowing)
        } finally {
            cleanUp(song)
        }
    }

    @Test
    fun aSongDownloadedElsewhereAppearsAndBatchDeleteRemovesTheCheckedSongsFilesAndRows() {
        val gone = downloaded(1603, "local-delete")
        val local = openLocal()
        // what a finished download posts after storing the song
        val kept = downloaded(1604, "local-keep")
        try {
            // The fragment adds the posted song as a row without reloading, so the row count goes
            // from 1 to 2.
            EventBus.getDefault().post(PlusEvent(LocalViewContentModel(kept)))
            Host.waitUntil("downloaded row") { local.adapter.data.size == 2 }

            local.mBtnBatch.performClick()
            Host.waitUntil("batch mode") { local.mLayout.visibility == View.VISIBLE }
            // Only row 0 is checked. The later assertions show that it held local-delete, since
            // local-keep is the row left over.
            local.row(0).findViewById<View>(R.id.mCheck).performClick()
            local.mBtnDelete.performClick()
            assertEquals("是否,删除?", local.dialog.titleText)
            // Confirming the dialog deletes the checked song's files and its Room row.
            local.dialog.findViewById<View>(R.id.confirm_button).performClick()

            Host.waitUntil("row removed") { local.adapter.data.size == 1 }
            assertEquals("歌 local-keep", local.row(0).findViewById<TextView>(R.id.mTextName).text.toString())
            assertFalse(File(gone.downloadUrl).exists() || File(gone.lyricsUrl).exists())
            assertTrue(File(kept.downloadUrl).exists())
            // The DAO's first page of ten holds only the kept song's serverId.
            assertEquals(listOf(kept.serverId), dao.getAll(0, 10).subscribeOn(Schedulers.io()).blockingGet().map { it.serverId })
        } finally {
            // Only the kept song needs removing, since the app itself deleted the other one.
            cleanUp(kept)
        }
    }

    @Test
    fun scrollingToTheEndOfMoreThanTenSongsListsTheRest() {
        // 1 until 13 gives 12 songs with serverIds 1611 to 1622. The first page holds 10, so one
        // scroll to the end loads the remaining 2.
        val songs = (1 until 13).map { downloaded(1610 + it, "local-page-$it") }
        val local = openLocal()
        try {
            assertEquals(10, local.adapter.data.size)
            scrollToEnd(local.mRecycler)
            Host.waitUntil("second page") { local.adapter.data.size == 12 }
            // A second scroll asks past the last page. The set comparison then checks that every
            // seeded title is listed.
            scrollToEnd(local.mRecycler)

            assertEquals(songs.map { it.title }.toSet(), local.adapter.data.map { it.songBean.title }.toSet())
        } finally {
            songs.forEach { cleanUp(it) }
        }
    }
}
