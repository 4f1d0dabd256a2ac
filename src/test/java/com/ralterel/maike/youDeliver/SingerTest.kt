/*
 * Tests the singer list opened from the online tab's header. Singers are grouped under letter
 * headers, and a tap on the WaveSideBar scrolls to a letter's group. The tests also cover the back
 * button and a server that does not answer. touchLetter turns a letter index into a y position on
 * the bar, taking the bar's inner height as 27 equal slots: the letters plus the # group that the
 * list ends with. It then sends a down and an up event there.
 */
package com.ralterel.maike.youDeliver

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.gjiazhe.wavesidebar.WaveSideBar
import com.ralterel.maike.youDeliver.ui.activity.MainActivity
import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment
import com.ralterel.maike.youDeliver.ui.fragment.SingerListFragment
import com.ralterel.maike.youDeliver.ui.fragment.SongDownLoadFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SingerTest {

    @Before
    fun setUp() = Host.startFresh()

    private lateinit var activity: MainActivity

    /**
     * The last visible fragment of type T in the activity's manager, or null. reified lets the is
     * check work inside the inline function.
     */
    private inline fun <reified T> shown() = activity.supportFragmentManager.fragments.lastOrNull { it is T && it.isVisible } as T?

    /** From the home screen to the music center's tab 点歌台, once its hot songs have come. */
    private fun openOnlineTab(): View {
        activity = Host.startApp()
        val center = musicCenter(1, activity)
        val online = { center.childFragmentManager.fragments.firstOrNull { it is PlayMusicFragment }?.view }
        // The online tab's hot songs have loaded once its progress_loading view is gone; only then
        // is the header looked for.
        Host.waitUntil("hot songs") { online()?.findViewById<View>(R.id.progress_loading)?.visibility == View.GONE }
        Host.waitUntil("singer header") { online()!!.findViewById<View>(R.id.mBtnSonger)?.isShown == true }
        return online()!!.findViewById(R.id.mBtnSonger)
    }

    private fun openSingers(header: View): SingerListFragment {
        header.performClick()
        Host.waitUntil("singers") { shown<SingerListFragment>() != null }
        return shown<SingerListFragment>()!!
    }

    /**
     * Letter headers are bare TextViews, while singer rows hold the name in textView2. Only rows
     * currently laid out as children are read.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { i ->
        val row = list.getChildAt(i)
        (row as? TextView ?: row.findViewById(R.id.textView2)).text.toString()
    }

    /** A tap on the side bar's letter number [index] (A is 0). */
    private fun touchLetter(bar: WaveSideBar, index: Int) {
        // Aims at the middle of slot index. For a bar 270 pixels high with no padding, index 3 (D)
        // gives y = 10 × 3.5 = 35.
        val y = bar.paddingTop + (bar.height - bar.paddingTop - bar.paddingBottom) / 27f * (index + 0.5f)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // x is one pixel inside the bar's right edge, so the touch lands on the bar.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width - 1f, y, 0))
        }
    }

    @Test
    fun theSingersShowByInitialAndALetterScrollsToItsGroup() {
        val root = openSingers(openOnlineTab()).view!!
        val list = root.findViewById<RecyclerView>(R.id.mRecycler)
        val bar = root.findViewById<WaveSideBar>(R.id.side_bar)
        Host.waitUntil("the singer list") { list.childCount > 0 }
        // Only the laid-out rows are read, so this is the top of the list.
        assertEquals(listOf("A", "安然", "阿木", "B", "白露", "C", "陈一帆", "程远"), rowTexts(list))

        touchLetter(bar, 3)
        // After the jump to D, the last four laid-out rows are D's group followed by the # group.
        Host.waitUntil("group D") { rowTexts(list).takeLast(4) == listOf("D", "丁宁", "#", "5号乐队") }
        touchLetter(bar, 1)
        // Position 3 is B's header, since A, 安然 and 阿木 fill positions 0 to 2.
        Host.waitUntil("group B") { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 3 }
        // top 0 means the B header sits at the list's top edge, not just somewhere on screen.
        assertEquals("B" to 0, rowTexts(list).first() to list.getChildAt(0).top)

        root.findViewById<View>(R.id.mBtnleft).performClick()
        Host.waitUntil("back") { shown<SingerListFragment>() == null && shown<SongDownLoadFragment>() != null }
    }

    @Test
    fun aServerThatDoesNotAnswerShowsAToastAndKeepsTheSpinner() {
        val header = openOnlineTab()
        val singers = whileTheApiStalls {
            // The singers are opened and the toast awaited while the server holds its lock, so the
            // request fails before the server can answer.
            openSingers(header).also { Host.waitUntil("toast", 30000) { ShadowToast.getLatestToast() != null } }
        }
        // OkHttp words a read timeout "timeout" or "Read timed out", as the stall meets it
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("time"))
        // After the failure the loading view stays visible and the adapter stays empty.
        assertEquals(View.VISIBLE, singers.view!!.findViewById<View>(R.id.loading).visibility)
        assertEquals(0, singers.view!!.findViewById<RecyclerView>(R.id.mRecycler).adapter!!.itemCount)
    }
}
