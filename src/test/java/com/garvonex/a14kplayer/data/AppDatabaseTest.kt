/*
 * Exercises the app's Room DAOs in a single test, against the database instance after clearAppData
 * has emptied it. It checks that an upsert with an existing id replaces the row, that deleting a
 * category's streams before inserting leaves only the new ones, that replacing a portal's
 * categories drops the old list, and that a downloaded movie is found from a stream with a file
 * URL.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.PortalEntity
import com.garvonex.a14kplayer.data.db.WatchHistory
import com.garvonex.a14kplayer.data.db.toIptvStream
import com.garvonex.a14kplayer.data.db.toStreamCacheEntity
import com.garvonex.a14kplayer.data.db.toXtreamCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    @Test
    fun databaseJobs() = runBlocking {
        // The database outlives a test in this process; start from an empty one.
        clearAppData(ApplicationProvider.getApplicationContext())
        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

        val portals = db.portalDao()
        portals.upsert(PortalEntity("p1", "XTREAM_CODES", "http://a", "u", "pw", "One", addedAt = 1))
        portals.upsert(PortalEntity("p2", "M3U_URL", "http://b", "", "", "Two", addedAt = 2))
        // Same id p1 with a new password and name: the row is replaced, so the list still has two
        // entries and p1 now reads Renamed.
        portals.upsert(PortalEntity("p1", "XTREAM_CODES", "http://a", "u", "pw2", "Renamed", addedAt = 1))
        assertEquals(listOf("Renamed", "Two"), portals.observeAll().first().map { it.displayName })
        portals.deleteById("p2")
        assertEquals(1, portals.count())
        assertNull(portals.getById("p2"))

        db.watchHistoryDao().insert(WatchHistory("s1", "Film", lastPosition = 5000, duration = 60000, type = "vod"))
        assertEquals(5000L, db.watchHistoryDao().getById("s1")?.lastPosition)

        val streams = db.streamCacheDao()
        streams.insertAll(listOf(IptvStream("News", "http://x/1", tvgId = "n1").toStreamCacheEntity("p1", "live", "5", 0)))
        streams.deleteByCategory("p1", "live", "5")
        streams.insertAll(listOf(IptvStream("Sport", "http://x/2").toStreamCacheEntity("p1", "live", "5", 0)))
        assertEquals(listOf("Sport"), streams.getByCategory("p1", "live", "5").map { it.toIptvStream().name })

        val categories = db.categoryCacheDao()
        categories.replaceCategories("p1", "live", listOf(XtreamCategory("5", "News", 3)))
        categories.replaceCategories("p1", "live", listOf(XtreamCategory("6", "Sport", 2)))
        assertEquals(listOf(XtreamCategory("6", "Sport", 2)), categories.getCategories("p1", "live").map { it.toXtreamCategory() })

        db.downloadedMovieDao().insert(DownloadedMovie("m1", "Film", "/movies/film.mp4", "", fileSize = 10))
        assertEquals("m1", db.downloadedMovieDao().findByMovieKey(IptvStream("Film", "file:///movies/film.mp4"))?.id)
    }
}
