/*
 * Robolectric tests of the music center's 点歌台 tab (PlayMusicFragment). They cover hot songs paged
 * from the API, pull to refresh, failed loads asked again, and downloads that end in the cache
 * folder, the Room table and the 本地 tab. The internal top-level helpers are shared within this
 * package: LocalTest uses scrollToEnd. layOut measures the whole window because Robolectric draws
 * no frames. tapDownload records every text the download button shows, and the tests poll that
 * list. cleanUp removes the cached files of songs 2, 3, 12 and 13 after each test, because the
 * cache folder outlives it.
 */
package com.ralterel.maike.youDeliver

import android.app.Activity
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.ralterel.maike.youDeliver.adapter.MusicAdapter
import com.ralterel.maike.youDeliver.di.AppModule
import com.ralterel.maike.youDeliver.ui.activity.MainActivity
import com.ralterel.maike.youDeliver.ui.fragment.LocalFragment
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment
import com.ralterel.maike.youDeliver.ui.fragment.SongDownLoadFragment
import com.ralterel.maike.youDeliver.util.CACHE_PATH
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_main.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.io.File

/** [main]'s home screen's music-center button, then the music center's tab [tab] (0 本地, 1 点歌台). */
internal fun musicCenter(tab: Int, main: MainActivity = Host.startApp()): SongDownLoadFragment {
    // The click's fragment transaction is posted, so the music center is awaited before it is
    // read.
    Host.home(main).mDownload.performClick()
    Host.waitUntil("music center") { main.supportFragmentManager.fragments.any { it is SongDownLoadFragment } }
    val center = main.supportFragmentManager.fragments.first { it is SongDownLoadFragment } as SongDownLoadFragment
    // The tab is selected before layOut so that the chosen tab's list binds its rows.
    center.tabLayout.getTabAt(tab)!!.select()
    layOut(main)
    return center
}

/** Measures and lays out [activity]'s window at the screen's size, so lists bind the rows in view. */
internal fun layOut(activity: Activity) {
    val screen = activity.resources.displayMetrics
    // Measures at exactly the display's size and lays out the whole window, unlike Host.laidOut,
    // which sizes a single list at 1080 by 1920.
    activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
    activity.window.decorView.layout(0, 0, screen.widthPixels, screen.heightPixels)
}

/**
 * Reads the adapter's data rather than the views, so rows out of view count too.
 */
internal fun titles(list: RecyclerView) = (list.adapter as MusicAdapter).data.map { it.title }

/**
 * Collects the text of every TextView in the tree, shown or not and blank or not, unlike
 * Host.screenTexts.
 */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Scrolls [list] to the end, where its last row asks for the next page. */
internal fun scrollToEnd(list: RecyclerView) {
    // itemCount includes any header and load-more rows, so itemCount - 1 is the very last row. The
    // layOut pass then binds it.
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    layOut(list.context as Activity)
}

/** With the API failing the next request to [path], [list] asks for its next page; returns its load-more row once it shows that the page failed (a tap on it asks again). */
internal fun failedNextPage(list: RecyclerView, path: String): TextView {
    // The request is set to fail before the scroll, so the page the scroll asks for is the one
    // that fails.
    Host.standIns.api.failNext(path)
    scrollToEnd(list)
    var row: TextView? = null
    // The last row is fetched again on each poll because it can be rebound. as? gives null while
    // that row is not a TextView.
    Host.waitUntil("failed page") { row = Host.row(list, list.adapter!!.itemCount - 1) as? TextView; row?.text == "加载失败，请点我重试" }
    return row!!
}

/** A finger pulls [view] down from its top and lets go. */
internal fun pull(view: PtrFrameLayout) {
    // The host's clock stands still while the looper runs: the header's scroll animations take no time.
    view.setDurationToClose(0)
    view.setDurationToCloseHeader(0)
    // All events share one downTime and eventTime. The moves run at y = 30, 60, …, 390 (13 steps),
    // and the finger lifts at 400.
    val time = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Int) = view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50f, y.toFloat(), 0))
    touch(MotionEvent.ACTION_DOWN, 10)
    for (y in 30..400 step 30) touch(MotionEvent.ACTION_MOVE, y)
    touch(MotionEvent.ACTION_UP, 400)
}

/** Scrolls [list] to the song [index] and taps its download button; returns what the button shows from then on. */
internal fun tapDownload(list: RecyclerView, index: Int): List<String> {
    // index counts songs only. headerLayoutCount shifts it to the adapter position; for example,
    // index 12 with one header becomes position 13.
    val position = index + (list.adapter as MusicAdapter).headerLayoutCount
    list.scrollToPosition(position)
    layOut(list.context as Activity)
    val button = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.mBtnDownload)
    val shown = ArrayList<String>()
    // The watcher is attached before the click, so every text set from then on is recorded in
    // order.
    button.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) { shown.add(s.toString()) }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
    button.performClick()
    // The list keeps filling in as the download reports back, so callers poll its last element.
    return shown
}

internal fun cached(name: String) = File(CACHE_PATH, name)
internal fun name(song: JsonObject) = song.get("disPayName").asString
/**
 * The lyric's cached name is the last path segment of its lyricsUrl.
 */
internal fun lyric(song: JsonObject) = song.get("lyricsUrl").asString.substringAfterLast('/')
/** The cache folder outlives a test: the song's files are removed before and after. */
internal fun uncache(vararg songs: JsonObject) = songs.forEach { cached(name(it)).delete(); cached(lyric(it)).delete() }

@RunWith(RobolectricTestRunner::class)
class OnlineTest {

    /**
     * A getter, so every use reads the list currently held by Host.standIns.api.
     */
    private val songs get() = Host.standIns.api.songs

    @Before
    fun setUp() = Host.startFresh()

    @After
    fun cleanUp() {
        // These are the four songs that the tests download or seed in the cache folder.
        uncache(songs[2], songs[3], songs[12], songs[13])
    }

    private fun hotList(center: SongDownLoadFragment): RecyclerView {
        // PlayMusicFragment is a child of the music center, so it is found through
        // childFragmentManager.
        val list = center.childFragmentManager.fragments.first { it is PlayMusicFragment }.view!!.findViewById<RecyclerView>(R.id.mRecycler)
        Host.waitUntil("hot songs") { titles(list).isNotEmpty() }
        return list
    }

    @Test
    fun hotSongsPageByPageAndDownloadsReachTheLocalTab() {
        val center = musicCenter(1)
        val list = hotList(center)
        val hot = songs.map { it.get("title").asString }
        // The first page holds the first 10 songs in the API's order.
        assertEquals(hot.take(10), titles(list))
        scrollToEnd(list)
        Host.waitUntil("page 2") { titles(list).size == 20 }
        assertEquals(hot.take(20), titles(list))
        list.scrollToPosition(0)
        layOut(center.activity!!)
        // Pulling from the top reloads page 1, so the count drops from 20 back to 10.
        pull(list.parent as PtrFrameLayout)
        Host.waitUntil("page 1 again") { titles(list).size == 10 }

        val (song, other) = songs[12] to songs[13]
        // Removed first, because a file already in the cache is not downloaded again, as
        // aSongAlreadyInTheCacheFolderIsNotDownloadedAgain shows.
        uncache(song, other)
        scrollToEnd(list)
        Host.waitUntil("page 2 again") { titles(list).size == 20 }
        // Song 12 sits on page 2, which is why page 2 is loaded again before the tap.
        val shown = tapDownload(list, 12)
        Host.waitUntil("download") { shown.lastOrNull() == "已下载" }
        // The message lists every text the button showed, in case 100% never appeared.
        assertTrue(shown.toString(), "100%" in shown)
        // The next one downloads while its row is scrolled away.
        tapDownload(list, 13)
        list.scrollToPosition(0)
        center.tabLayout.getTabAt(0)!!.select()
        val local = center.childFragmentManager.fragments.first { it is LocalFragment }.view!!
        // layOut runs inside each poll so that the local list binds rows after each looper pass.
        // The wait ends when the second song's title is listed.
        Host.waitUntil("local tab") { layOut(center.activity!!); other.get("title").asString in texts(local) }
        assertTrue(song.get("title").asString in texts(local))

        val module = AppModule()
        // The Room query runs on the io scheduler and blocks for all rows.
        val rows = module.providerSongDao(module.providerDatabase(Host.app)).getAll().subscribeOn(Schedulers.io()).blockingGet()
        for (it in listOf(song, other)) {
            val row = rows.single { row -> row.serverId == it.get("serverId").asInt }
            assertEquals(cached(name(it)).path, row.downloadUrl)
            assertEquals(cached(lyric(it)).path, row.lyricsUrl)
            // The cached mp3 must be as long as the API's fileSize.
            assertEquals(it.get("fileSize").asLong, cached(name(it)).length())
            assertTrue(cached(lyric(it)).isFile)
        }
    }

    @Test
    fun aFailedFirstLoadEndsTheSpinnerAndAFailedPageIsAskedAgain() {
        // The first request for hot songs fails, so the tab opens empty.
        Host.standIns.api.failNext("/song/song_hot")
        val center = musicCenter(1)
        val online = center.childFragmentManager.fragments.first { it is PlayMusicFragment }.view!!
        // The spinner must end even though the first load failed.
        Host.waitUntil("spinner gone") { online.findViewById<View>(R.id.progress_loading).visibility == View.GONE }
        val list = online.findViewById<RecyclerView>(R.id.mRecycler)
        assertEquals(listOf<String>(), titles(list))
        pull(list.parent as PtrFrameLayout)
        Host.waitUntil("page 1") { titles(list).size == 10 }

        // Tapping the failed load-more row asks for page 2 again, which now succeeds.
        failedNextPage(list, "/song/song_hot").performClick()
        Host.waitUntil("page 2") { titles(list).size == 20 }
        assertEquals(songs.take(20).map { it.get("title").asString }, titles(list))
    }

    @Test
    fun aSongAlreadyInTheCacheFolderIsNotDownloadedAgain() {
        val list = hotList(musicCenter(1))
        val song = songs[2]
        uncache(song)
        // A placeholder file takes the song's cached name. The download ends on 已下载 without
        // overwriting it and without fetching the lyric.
        cached(name(song)).apply { parentFile!!.mkdirs(); writeText("kept") }
        val shown = tapDownload(list, 2)
        Host.waitUntil("download") { shown.lastOrNull() == "已下载" }
        assertEquals("kept", cached(name(song)).readText())
        assertFalse(cached(lyric(song)).exists())
    }

    @Test
    fun aFailedDownloadShowsTheErrorOnTheButton() {
        val list = hotList(musicCenter(1))
        val song = songs[3]
        uncache(song)
        // The lyric cannot be written: a folder holds its name in the cache folder.
        cached(lyric(song)).mkdirs()
        val shown = tapDownload(list, 3)
        // The button ends on the error text.
        Host.waitUntil("error") { shown.lastOrNull() == "出错了" }
    }
}
