/*
 * Checks paging of songs written through the SongDao and read back through DatabaseProviderImpl,
 * using the Room database that AppModule builds for the test Application.
 */
package com.ralterel.maike.youDeliver

import com.ralterel.maike.youDeliver.di.AppModule
import com.ralterel.maike.youDeliver.model.SongBean
import com.ralterel.maike.youDeliver.repository.DatabaseProviderImpl
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    private fun song(serverId: Int) = SongBean(null, "artist", "", "", "s$serverId.mp3", "http://127.0.0.1/s$serverId.mp3",
        1000, "0", "song", "s", "http://127.0.0.1/s$serverId.txt", "mp3", serverId, "", "1", "song $serverId", "u$serverId")

    @Test
    fun songsComeBackAPageAtATimeInIdOrder() {
        val module = AppModule()
        val provider = DatabaseProviderImpl(module.providerSongDao(module.providerDatabase(Host.app)))
        // The inserts run on the io scheduler and blockingAwait waits for them, because Room
        // refuses queries on the main thread by default.
        Completable.fromAction {
            listOf(5, 3, 9, 1, 7).forEach { provider.songDao.insert(song(it)) }
            // the same serverId again replaces the row instead of adding one
            provider.songDao.insert(song(9).copy(title = "again"))
        }.subscribeOn(Schedulers.io()).blockingAwait()

        val page = provider.getList(1, 2).blockingGet()

        // With five rows and a page size of 2, page 2 holds only the replaced row, so pages count
        // from 0 and serverId 9 now comes last. The order is 5, 3, 1, 7, 9, which makes page 1
        // hold 1 and 7.
        assertEquals(listOf(1, 7), page.map { it.serverId })
        assertEquals(listOf("again"), provider.getList(2, 2).blockingGet().map { it.title })
    }
}
