/*
 * Refreshes the cached Xtream stream lists of a portal on a background IO scope.
 * startBackgroundSync cancels any earlier job and launches one pass over the live, vod and series
 * sections in that order, with a 2-second pause after each. Each section reads its already-cached
 * categories and fetches streams for up to three categories at once, replacing each category's
 * cached rows and count. A failing category or section is swallowed so the pass goes on;
 * stopBackgroundSync cancels the running job.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toStreamCacheEntity
import com.garvonex.a14kplayer.data.db.toXtreamCategory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ── Background Sync Manager ───────────────────────────────────────────────────

object BackgroundSyncManager {
    /**
     * Handle to the job launched by startBackgroundSync, kept so a later start or stop can cancel
     * it.
     */
    private var syncJob: kotlinx.coroutines.Job? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later starts still work.
     */
    private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal suspend fun syncAllSectionsInBackground(portal: UserPortal, database: AppDatabase) {
        val sections = listOf("live", "vod", "series")
        for (section in sections) {
            try {
                syncSectionInBackground(portal, section, database)
                // Small delay between sections
                delay(2000)
            } catch (_: Exception) {
                // Continue with next section even if this one fails
            }
        }
    }

    private suspend fun syncSectionInBackground(portal: UserPortal, section: String, database: AppDatabase) {
        val categories = database.categoryCacheDao().getCategoriesBySection(portal.id, section)
        // Categories are not fetched here, so a section with no cached categories is skipped.
        if (categories.isEmpty()) return

        val catDao = database.categoryCacheDao()
        val streamDao = database.streamCacheDao()

        // Process categories in parallel batches of 3
        for (chunk in categories.chunked(3)) {
            // Waits for all async fetches in the chunk before the 500 ms pause, so at most three
            // requests overlap; 7 categories run as 3, 3, 1.
            coroutineScope {
                chunk.map { cat ->
                    async {
                        try {
                            // Stream rows are keyed by the Xtream category id, while the count
                            // update below uses the cache row's own id.
                            val catId = cat.toXtreamCategory().id
                            val items = when (section) {
                                "live" -> XtreamApi.getLiveStreams(
                                    portal.serverUrl, portal.username, portal.password, catId
                                )
                                "vod" -> XtreamApi.getVodStreams(
                                    portal.serverUrl, portal.username, portal.password, catId
                                )
                                else -> XtreamApi.getSeriesStreams(
                                    portal.serverUrl, portal.username, portal.password, catId
                                )
                            }

                            catDao.updateCategoryCount(cat.id, items.size)
                            // Deleting before inserting replaces the category's rows instead of
                            // adding to them; index i keeps the server order.
                            streamDao.deleteByCategory(portal.id, section, catId)
                            val entities = items.mapIndexed { i, stream ->
                                stream.toStreamCacheEntity(portal.id, section, catId, i)
                            }
                            streamDao.insertAll(entities)

                        } catch (_: Exception) {
                            // Continue with next category
                        }
                    }
                }.awaitAll()
            }
            delay(500) // Small delay between batches
        }
    }

    fun startBackgroundSync(portal: UserPortal, database: AppDatabase) {
        // M3U URL portals are not synced
        if (portal.panelType == PanelType.M3U_URL) return
        // Cancels an earlier pass so two passes started here do not write the same rows.
        syncJob?.cancel()
        syncJob = syncScope.launch {
            syncAllSectionsInBackground(portal, database)
        }
    }

    fun stopBackgroundSync() {
        syncJob?.cancel()
        syncJob = null
    }
}
