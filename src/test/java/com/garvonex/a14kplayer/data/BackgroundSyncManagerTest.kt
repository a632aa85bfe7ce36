/*
 * Runs one background sync against a local server and checks that it fills the stream cache for
 * each movie category and rewrites the cached counts. The categories are seeded without counts, so
 * the 2 and 1 can only come from the sync. stopBackgroundSync and server.stop run in finally, so a
 * failed wait leaves nothing running.
 */
package com.garvonex.a14kplayer.data

import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toIptvStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundSyncManagerTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun refreshesCachedCountsAndStreams() {
        val server = startStandIn(folder.newFolder())
        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        try {
            val portal = server.portal()
            runBlocking { db.categoryCacheDao().replaceCategories(portal.id, "vod", listOf(XtreamCategory("10", "Action"), XtreamCategory("11", "Comedy"))) }
            BackgroundSyncManager.startBackgroundSync(portal, db)
            fun cached(categoryId: String) = runBlocking { db.streamCacheDao().getByCategory(portal.id, "vod", categoryId).map { it.toIptvStream().name } }
            // Category 10 ends with two movies and 11 with one, the counts 2 and 1 checked next.
            waitFor { cached("10") == listOf("Harbour Chase", "Night Shift") && cached("11") == listOf("The Lost Umbrella") }
            assertEquals(listOf(2, 1), runBlocking { db.categoryCacheDao().getByPortalAndType(portal.id, "vod").map { it.count } })
        } finally {
            BackgroundSyncManager.stopBackgroundSync()
            server.stop()
        }
    }
}
