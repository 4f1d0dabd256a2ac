/*
 * Tests the search screen. The tests open it from the online tab's header, submit queries by
 * typing or by tapping a hot search, and manage the history panel kept on the server per token.
 * They also check paging and refresh of the result list when a page request fails. submit waits
 * for three things together: the results shown, the loading dialog gone and the query at the top
 * of the history. Each step therefore starts only after the previous query has settled. The token
 * is seeded through Host.startApp or SPUtils, and the server's history is read with that same
 * token.
 */
package com.ralterel.maike.youDeliver

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.ralterel.maike.youDeliver.adapter.SearchHistoryAdapter
import com.ralterel.maike.youDeliver.ui.activity.SearchActivity
import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment
import com.ralterel.maike.youDeliver.util.SPUtils
import kotlinx.android.synthetic.main.activity_search.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() = Host.startFresh()

    private fun RecyclerView.row(position: Int): View = Host.row(this, position)

    /** A header or footer view, inside the adapter's header or footer layout at [position]. */
    private fun RecyclerView.added(position: Int): View = (row(position) as ViewGroup).getChildAt(0)

    /**
     * tap submits the text through the SearchView by default. A caller may pass another action,
     * such as tapping a hot search, and must still pass the query it expects at the top of the
     * history.
     */
    private fun SearchActivity.submit(query: String, tap: () -> Unit = { searchview.setQuery(query, true) }) {
        tap()
        // the results show, then the history reloads with the query on top
        Host.waitUntil("results for $query") { mSearchResult.isShown && !dialog.isShowing && history().firstOrNull() == query }
    }

    /**
     * Names in the history adapter's order, newest first, as the order asserted in the first test
     * shows.
     */
    private fun SearchActivity.history() = (mRecyclerSearchHistory.adapter as SearchHistoryAdapter).data.map { it.search_name }

    private fun SearchActivity.historyShown(): List<String> {
        // The history panel is read only once it shows again, which happens after the query text
        // is cleared.
        Host.waitUntil("home panel") { mHome.isShown }
        return history()
    }

    /** The online tab's search header opens SearchActivity; it shows the hot searches. */
    private fun openSearch(token: String): SearchActivity {
        val main = Host.startApp(token)
        val songs = musicCenter(1, main)
        val online = songs.childFragmentManager.fragments.first { it is PlayMusicFragment }
        // added(0) is the header above the first row of the online list, which is the search
        // entry.
        online.view!!.findViewById<RecyclerView>(R.id.mRecycler).added(0).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened.component!!.className)
        // Robolectric only records the start, so the captured intent is replayed into a
        // SearchActivity built here.
        val search = Robolectric.buildActivity(SearchActivity::class.java, opened).setup().get()
        Host.waitUntil("hot searches") { search.mRecycler.adapter!!.itemCount > 0 }
        return search
    }

    @Test
    fun aSearchShowsTheSongsAndKeepsTheQueryInTheHistoryUntilDeleted() {
        val token = "tk-seed-0002"
        val search = openSearch(token)
        assertTrue(Host.screenTexts(search).containsAll(listOf("夏夜晚风", "Lemon Sky")))

        // Here a hot-search row is tapped instead of typing, and submit's history check confirms
        // that the tapped entry was 林小雨.
        search.submit("林小雨") { search.mRecycler.row(1).performClick() }
        val results = Host.screenTexts(search)
        // The screen texts are the failure message, so a miss shows what was actually listed.
        assertTrue(results.toString(), results.containsAll(listOf("夏夜晚风", "星河漫步")))
        search.submit("周暖")
        assertTrue(Host.screenTexts(search).contains("海边的信"))

        search.searchview.setQuery("", false)
        // 周暖 was searched last, so it comes first.
        assertEquals(listOf("周暖", "林小雨"), search.historyShown())

        // Deleting the top row removes 周暖 alone; the server's history for the token must still
        // hold 林小雨.
        search.mRecyclerSearchHistory.row(0).findViewById<View>(R.id.mBtnDelete).performClick()
        Host.waitUntil("one deleted") { search.historyShown().size == 1 }
        assertEquals(listOf("林小雨"), Host.standIns.api.getSearchHistory(token))

        // the footer after the one row left
        search.mRecyclerSearchHistory.added(1).performClick()
        Host.waitUntil("all cleared") { search.historyShown().isEmpty() }
        assertEquals(listOf<String>(), Host.standIns.api.getSearchHistory(token))

        (0 until search.toolbar.childCount).map { search.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The first ImageButton among the toolbar's children is its navigation button, and tapping
        // it finishes the activity.
        assertTrue(search.isFinishing)
    }

    @Test
    fun aFailedPageIsAskedAgainAndANewQueryStartsOnItsFirstPage() {
        // The activity is built straight from an intent, not through the app's start, so the token
        // has to be in SPUtils beforehand.
        SPUtils.getInstance().put("token", "tk-seed-0001")
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(Host.app, SearchActivity::class.java)).setup().get()
        val api = Host.standIns.api
        val list = search.mRecycler_result
        val warm = listOf("风吹麦浪", "海边的信", "月下对唱")

        search.submit("h")
        // The query h fills a first page of 15 titles; retrying the failed second page adds one
        // more, making 16.
        assertEquals(15, titles(list).size)
        failedNextPage(list, "/song/app_search_play_list").performClick()
        Host.waitUntil("page 2") { titles(list).size == 16 }
        // A new query must restart from its first page, so only its three titles show and no h
        // rows remain.
        search.submit("周暖")
        assertEquals(warm, titles(list))

        search.submit("h")
        // This time the failed page is not retried; the new query must still show only its own
        // first page.
        failedNextPage(list, "/song/app_search_play_list")
        search.submit("周暖")
        assertEquals(warm, titles(list))

        // a refresh that fails closes its header
        api.failNext("/song/app_search_play_list")
        // The refresh's request is set to fail, so the header must close on the error instead of
        // staying open.
        pull(search.mPtrFrameLayout)
        assertTrue(search.mPtrFrameLayout.isRefreshing)
        // the header stays up for its least loading time, counted on the host's clock
        Host.waitUntil("header closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !search.mPtrFrameLayout.isRefreshing }
    }

    @Test
    fun aQueryWithNoSongsShowsAnEmptyListAndStillGoesInTheHistory() {
        SPUtils.getInstance().put("token", "tk-seed-0001")
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(Host.app, SearchActivity::class.java)).setup().get()

        search.submit("没有这首歌")
        assertEquals(0, Host.laidOut(search.mRecycler_result).childCount)

        search.searchview.setQuery("", false)
        assertEquals("没有这首歌", search.historyShown().first())
        search.mRecyclerSearchHistory.row(0).findViewById<View>(R.id.mBtnDelete).performClick()
        // Polled because the delete request completes asynchronously; the server's history is read
        // with the same token.
        Host.waitUntil("deleted") { "没有这首歌" !in Host.standIns.api.getSearchHistory("tk-seed-0001") }
    }
}
