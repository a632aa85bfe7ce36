/*
 * Syncs a portal's content catalog and publishes progress as a StateFlow of per-category stages.
 * startSync cancels any earlier run, resets the state, and routes by panel type. Xtream-style
 * portals run four stages in order (live, vod, series, epg), each through syncCategory, which sets
 * the stage and stores category rows in the Room cache. M3U portals fetch one playlist and derive
 * counts from group names. After an Xtream run completes, a detached job caches a preview of the
 * first category of each type.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toCacheEntity
import com.garvonex.a14kplayer.data.db.toStreamCacheEntity
import com.garvonex.a14kplayer.data.db.toXtreamCategory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Holds one sync at a time: syncJob tracks the running job, and every stage change replaces
 * _uiState with a copied value.
 */
class SyncViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(SyncUiState())
    val uiState: StateFlow<SyncUiState> = _uiState.asStateFlow()

    private var syncJob: Job? = null

    /**
     * For each content type, caches up to the first 30 streams of the first cached
     * category into stream_cache. Failures for a type are ignored.
     */
    private suspend fun cacheFirstCategoryPreview(portal: UserPortal) {
        val db = AppDatabase.getInstance(getApplication())
        val streamDao = db.streamCacheDao()
        val categoryDao = db.categoryCacheDao()
        listOf("live", "vod", "series").forEach { type ->
            try {
                val cats = categoryDao.getByPortalAndType(portal.id, type)
                val firstCat = cats.firstOrNull() ?: return@forEach
                val categoryId = firstCat.toXtreamCategory().id
                val streams = when (type) {
                    "live"   -> XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password, categoryId)
                    "vod"    -> XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password, categoryId)
                    else     -> XtreamApi.getSeriesStreams(portal.serverUrl, portal.username, portal.password, categoryId)
                }
                val page = streams.take(30)
                streamDao.deleteByCategory(portal.id, type, categoryId)
                streamDao.insertAll(page.mapIndexed { i, s -> s.toStreamCacheEntity(portal.id, type, categoryId, i) })
            } catch (_: Exception) {}
        }
    }

    private fun defaultCategories() = listOf(
        SyncCategoryState("live", "Live TV"),
        SyncCategoryState("vod", "Movies"),
        SyncCategoryState("series", "Series"),
        SyncCategoryState("epg", "EPG Guide"),
    )

    /**
     * Cancelling the earlier job before resetting the state keeps a stale run from writing stages
     * into the new state.
     */
    fun startSync(portal: UserPortal) {
        syncJob?.cancel()
        _uiState.value = SyncUiState(categories = defaultCategories())
        syncJob = viewModelScope.launch {
            startSyncBody(portal)
        }
    }

    private suspend fun startSyncBody(portal: UserPortal) {
        when (portal.panelType) {
            PanelType.XTREAM_CODES, PanelType.ACCOUNTS -> syncXtream(portal)
            PanelType.M3U_URL -> syncM3u(portal)
        }
    }

    private suspend fun syncXtream(portal: UserPortal) {
        var liveCount = 0
        var vodCount = 0
        var seriesCount = 0
        // Starts false. Only syncXtreamEpg receives it, so whatever it holds after the epg stage
        // becomes the EPG flag in the final counts.
        val epgReady = Ref.BooleanRef()

        syncCategory("live") {
            liveCount = syncAndCacheLiveCategories(portal)
            liveCount
        }
        // Hint a garbage collection between the live and VOD categories
        @Suppress("ExplicitGarbageCollectionCall")
        System.gc()
        kotlinx.coroutines.delay(500L)

        syncCategory("vod") {
            vodCount = syncAndCacheVodCategories(portal)
            vodCount
        }

        syncCategory("series") {
            seriesCount = syncAndCacheSeriesCategories(portal)
            seriesCount
        }

        syncCategory("epg") {
            syncXtreamEpg(portal, epgReady)
        }

        // Completion is marked even if some stages failed, because syncCategory catches their
        // errors and records a Failed stage instead.
        markComplete(SyncCounts(liveCount, vodCount, seriesCount, epgReady.element))

        // This runs in viewModelScope rather than as a child of syncJob, so a later startSync does
        // not cancel it. It also starts after overallComplete has already been published.
        viewModelScope.launch(Dispatchers.IO) { cacheFirstCategoryPreview(portal) }
    }

    private suspend fun syncM3u(portal: UserPortal) {
        setStage("live", SyncStage.Syncing)
        try {
            val content = fetchText(portal.serverUrl)
            val streams = M3uParser.INSTANCE.parse(content)

            // The keyword tests overlap, so one stream can be counted more than once. For example,
            // the group "TV Series" counts toward live through "tv" and toward series through
            // "series".
            val liveCount = streams.count { it.group.isBlank() || it.group.contains("live", ignoreCase = true) || it.group.contains("tv", ignoreCase = true) }
            val vodCount = streams.count { it.group.contains("movie", ignoreCase = true) || it.group.contains("vod", ignoreCase = true) || it.group.contains("film", ignoreCase = true) }
            val seriesCount = streams.count { it.group.contains("series", ignoreCase = true) }

            setStage("live", SyncStage.Completed(liveCount))
            kotlinx.coroutines.delay(250)
            setStage("vod", SyncStage.Completed(vodCount))
            kotlinx.coroutines.delay(200)
            setStage("series", SyncStage.Completed(seriesCount))
            kotlinx.coroutines.delay(200)
            // M3U playlists carry no guide data here, so EPG always completes with 0 and the EPG
            // flag is false.
            setStage("epg", SyncStage.Completed(0))

            markComplete(SyncCounts(liveCount, vodCount, seriesCount, false))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the live stage is marked Failed. The other stages keep their default state, and
            // the counts are left at their defaults.
            setStage("live", SyncStage.Failed(e.localizedMessage ?: "Parse failed"))
            markComplete(SyncCounts())
        }
    }

    /**
     * Each stage takes at least 600 ms: 400 ms before the block and 200 ms after it. Both delays
     * are cancellable.
     */
    private suspend fun syncCategory(type: String, block: suspend () -> Int) {
        setStage(type, SyncStage.Syncing)
        kotlinx.coroutines.delay(400)
        try {
            val count = block()
            setStage(type, SyncStage.Completed(count))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e // Respect coroutine cancellation
        } catch (e: Exception) {
            setStage(type, SyncStage.Failed(e.localizedMessage ?: "Error"))
        } catch (e: Error) {
            // Any Error, not only running out of memory, is reported with this fixed message.
            setStage(type, SyncStage.Failed("Memory error — try again"))
        }
        kotlinx.coroutines.delay(200)
    }

    private fun markComplete(counts: SyncCounts) {
        _uiState.value = _uiState.value.copy(overallComplete = true, counts = counts)
    }

    private fun setStage(type: String, stage: SyncStage) {
        _uiState.value = _uiState.value.copy(
            categories = _uiState.value.categories.map {
                // Only the entry whose id matches changes. An unknown type leaves the list as it
                // is.
                if (it.id == type) it.copy(stage = stage) else it
            }
        )
    }

    private suspend fun fetchText(url: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        // OkHttp does not throw on HTTP error codes, so an unsuccessful status is raised here. A null
        // body becomes an empty string.
        OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code}")
            it.body?.string().orEmpty()
        }
    }

    private suspend fun syncAndCacheLiveCategories(portal: UserPortal): Int {
        val categories = XtreamApi.getLiveCategories(portal.serverUrl, portal.username, portal.password)
        val liveStreams = XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password)
        val staticCounts = liveStreams.groupingBy { it.group }.eachCount()
        // Stream groups are matched against category ids, and the larger of the two counts is
        // kept. For example, 40 streams in group "12" and a reported count of 25 give 40.
        val countedCategories = categories.map { it.copy(count = maxOf(staticCounts[it.id] ?: 0, it.count)) }
        storeCategories(portal.id, "live", countedCategories)
        // The live total is the size of the full stream list, so it includes streams whose group
        // matches no category.
        return liveStreams.size
    }

    private suspend fun syncAndCacheVodCategories(portal: UserPortal): Int {
        val categories = XtreamApi.getVodCategories(portal.serverUrl, portal.username, portal.password)
        // coroutineScope returns only after any coroutines started inside it have finished, and it
        // rethrows the first failure.
        val countedCategories = coroutineScope { countCategoriesInParallel(categories) { id -> countVodStreams(portal, id) } }
        storeCategories(portal.id, "vod", countedCategories)
        // Unlike live, the total is the sum of the per-category counts.
        return countedCategories.sumOf { it.count }
    }

    private suspend fun syncAndCacheSeriesCategories(portal: UserPortal): Int {
        val categories = XtreamApi.getSeriesCategories(portal.serverUrl, portal.username, portal.password)
        val countedCategories = coroutineScope { countCategoriesInParallel(categories) { id -> countSeriesStreams(portal, id) } }
        storeCategories(portal.id, "series", countedCategories)
        return countedCategories.sumOf { it.count }
    }

    private suspend fun storeCategories(portalId: String, type: String, categories: List<XtreamCategory>): Unit = withContext(Dispatchers.IO) {
        val dao = AppDatabase.getInstance(getApplication()).categoryCacheDao()
        // Deleting first replaces the rows for this portal and type, so categories that were
        // removed on the server do not linger in the cache.
        dao.deleteByPortalAndType(portalId, type)
        dao.insertAll(categories.map { it.toCacheEntity(portalId, type) })
    }
}
