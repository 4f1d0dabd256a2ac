/*
 * Robolectric tests of the online tab's categories. The sort page lists categories with their sub
 * types, and tapping a sub type opens a PlayListFragment that loads songs from api page by page.
 * Back returns to the sort page. Each test starts with Host.startFresh, and the second song's
 * cache is cleared after each test.
 */
package com.ralterel.maike.youDeliver

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ralterel.maike.youDeliver.ui.fragment.PlayListFragment
import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment
import com.ralterel.maike.youDeliver.ui.fragment.SortFragment
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    private val api get() = Host.standIns.api

    @Before
    fun setUp() = Host.startFresh()

    @After
    fun cleanUp() {
        uncache(api.songs[1])
    }

    /**
     * Each returns the first fragment of that type in the activity, or null while none is added;
     * the waits below poll these.
     */
    private fun FragmentActivity.sort() = supportFragmentManager.fragments.filterIsInstance<SortFragment>().firstOrNull()
    private fun FragmentActivity.playList() = supportFragmentManager.fragments.filterIsInstance<PlayListFragment>().firstOrNull()

    /** The online tab's category header, then the sub type [name] in the category row [row]. */
    private fun openSubType(row: Int, name: String): PlayListFragment {
        val center = musicCenter(1)
        val activity = center.activity!!
        center.childFragmentManager.fragments.first { it is PlayMusicFragment }.view!!.findViewById<View>(R.id.mBtnSort).performClick()
        // Categories arrive asynchronously, so the test polls until the sort adapter has data.
        Host.waitUntil("categories") { activity.sort()?.adapter?.data?.isNotEmpty() == true }
        val categories = activity.sort()!!.view!!.findViewById<RecyclerView>(R.id.mRecycler)
        // A RecyclerView binds only rows near the visible area. The row is scrolled to and laid
        // out first, because otherwise findViewHolderForAdapterPosition returns null for it.
        categories.scrollToPosition(row)
        layOut(activity)
        val subTypes = categories.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until subTypes.childCount).map { subTypes.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        Host.waitUntil("song list") { activity.playList()?.view != null }
        val playList = activity.playList()!!
        assertEquals(name, playList.view!!.findViewById<TextView>(R.id.mTextTitle).text.toString())
        // The loading view going GONE ends the wait whether the first page loaded or failed, which
        // the failure test relies on.
        Host.waitUntil("first page") { playList.view!!.findViewById<View>(R.id.loading).visibility == View.GONE }
        return playList
    }

    @Test
    fun aSubTypeOpensItsSongsPageByPageAndBackReturns() {
        val playList = openSubType(0, "流行金曲")
        val activity = playList.activity!!
        val list = playList.view!!.findViewById<RecyclerView>(R.id.mRecycler)
        // Songs whose type list is exactly [1, 11] belong to this sub type. The checks show 12 of
        // them: 10 on page one, and all 12 after the second page.
        val songs = api.songs.filter { api.getSongType(it.get("serverId").asInt).toList() == listOf("1", "11") }
        assertEquals(songs.take(10).map { it.get("title").asString }, titles(list))
        scrollToEnd(list)
        Host.waitUntil("page 2") { titles(list).size == 12 }
        assertEquals(songs.map { it.get("title").asString }, titles(list))
        list.scrollToPosition(0)
        layOut(activity)
        // Pulling to refresh at the top reloads page one only, so the list drops from 12 titles
        // back to 10.
        pull(list.parent as PtrFrameLayout)
        Host.waitUntil("page 1 again") { titles(list).size == 10 }

        // The song is uncached first, so the tap really downloads it. The shown labels must end
        // with 已下载, and the cached file must match the song's fileSize.
        uncache(songs[1])
        val shown = tapDownload(list, 1)
        Host.waitUntil("download") { shown.lastOrNull() == "已下载" }
        assertEquals(songs[1].get("fileSize").asLong, cached(name(songs[1])).length())

        // mBtnleft removes the play list, and the sort page, hidden while the list was shown, must
        // be visible again.
        playList.view!!.findViewById<View>(R.id.mBtnleft).performClick()
        Host.waitUntil("back") { activity.playList() == null }
        assertFalse(activity.sort()!!.isHidden)
    }

    @Test
    fun aFailedFirstLoadEndsTheSpinnerAndAFailedPageIsAskedAgain() {
        // The first list request fails, so openSubType returns with no titles; the pull then loads
        // page one.
        api.failNext("/song/online_play_list")
        val list = openSubType(0, "流行金曲").view!!.findViewById<RecyclerView>(R.id.mRecycler)
        assertEquals(listOf<String>(), titles(list))
        pull(list.parent as PtrFrameLayout)
        Host.waitUntil("page 1") { titles(list).size == 10 }

        // The next-page request fails, and clicking the view that failedNextPage returns asks for
        // it again until 12 titles show.
        failedNextPage(list, "/song/online_play_list").performClick()
        Host.waitUntil("page 2") { titles(list).size == 12 }
    }

    @Test
    fun aSubTypeWithoutSongsShowsAnEmptyList() {
        val playList = openSubType(4, "电子舞曲")
        assertEquals(0, playList.view!!.findViewById<RecyclerView>(R.id.mRecycler).adapter!!.itemCount)
    }
}
