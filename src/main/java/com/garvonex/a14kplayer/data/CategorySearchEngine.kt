/*
 * Searches one hub tab's streams by name and reports growing result lists through a progress
 * callback. The search first checks the local stream cache, then fetches categories from Xtream in
 * small concurrent batches. It puts the setup-selected category first. Matches are deduplicated
 * into one shared list until the result limit is reached. Each update is delivered on the main
 * dispatcher as a snapshot copy.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toIptvStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Streaming search within a hub tab (DB first across all categories, then Xtream fallback per category).
 */
object CategorySearchEngine {

    /**
     * Number of categories fetched concurrently per batch; for example, 7 categories are fetched
     * as batches of 3, 3 and 1.
     */
    private const val PARALLEL_BATCH = 3

    /**
     * Unrecognised hub types fetch nothing, and both "movie" and "vod" use the VOD endpoint.
     */
    private suspend fun fetchCategoryStreams(
        portal: UserPortal,
        hubType: String,
        categoryId: String,
    ): List<IptvStream> =
        when (hubType.lowercase()) {
            "series" -> XtreamApi.getSeriesStreams(
                portal.serverUrl,
                portal.username,
                portal.password,
                categoryId,
            )
            "movie",
            "vod",
            -> XtreamApi.getVodStreams(
                portal.serverUrl,
                portal.username,
                portal.password,
                categoryId,
            )
            "live" -> XtreamApi.getLiveStreams(
                portal.serverUrl,
                portal.username,
                portal.password,
                categoryId,
            )
            else -> emptyList()
        }

    /**
     * Maps "movie" onto the "vod" cache type and passes any other value through lowercased.
     */
    fun hubToCacheType(hubType: String): String = when (hubType.lowercase()) {
        "live" -> "live"
        "vod" -> "vod"
        "series" -> "series"
        "movie" -> "vod"
        else -> hubType.lowercase()
    }

    fun orderCategories(
        categories: List<XtreamCategory>,
        setupSelectedCategoryId: String?,
    ): List<XtreamCategory> {
        // A null, blank or unknown setup id leaves the incoming order unchanged.
        val setupId = setupSelectedCategoryId?.takeIf { it.isNotBlank() } ?: return categories
        val setupCategory = categories.firstOrNull { it.id == setupId } ?: return categories
        return listOf(setupCategory) + categories.filter { it.id != setupId }
    }

    suspend fun searchSection(
        portal: UserPortal,
        hubType: String,
        categories: List<XtreamCategory>,
        setupSelectedCategoryId: String?,
        query: String,
        resultLimit: Int,
        database: AppDatabase?,
        onProgress: suspend (partial: List<IptvStream>, categoryComplete: Boolean) -> Unit,
    ) {
        // Queries shorter than two characters after trimming produce a single completed empty
        // update and no lookups.
        val q = query.trim().lowercase()
        if (q.length < 2) {
            onProgress(emptyList(), true)
            return
        }

        val rows = ArrayList<IptvStream>()
        val seen = LinkedHashSet<String>()
        val ordered = orderCategories(categories, setupSelectedCategoryId)

        // Returns true once the shared list has reached resultLimit, which tells callers to stop
        // feeding it.
        fun addMatches(candidates: List<IptvStream>): Boolean {
            for (stream in candidates) {
                val nameLower = stream.name.lowercase()
                if (!nameLower.contains(q)) continue
                // Deduplicate by tvg id, falling back to the stream url.
                val key = stream.tvgId.takeIf { it.isNotBlank() } ?: stream.url
                // The shared key set also drops streams already taken from the cache when the same
                // stream arrives again from Xtream.
                if (!seen.add(key)) continue
                rows.add(stream)
                if (rows.size >= resultLimit) return true
            }
            return rows.size >= resultLimit
        }

        // Sends a copy, so the receiver never sees the list change while later matches are added.
        suspend fun emit(categoryComplete: Boolean) {
            withContext(Dispatchers.Main) {
                onProgress(rows.toList(), categoryComplete)
            }
        }

        withContext(Dispatchers.IO) {
            if (database != null) {
                ensureActive()
                val cacheType = hubToCacheType(hubType)
                val cached = database.streamCacheDao()
                    .searchByName(portal.id, cacheType, q, resultLimit)
                    .map { it.toIptvStream() }
                val cacheDone = addMatches(cached)
                // Show cache hits before the Xtream fallback runs.
                if (rows.isNotEmpty()) emit(cacheDone)
                // When the cache alone fills the limit, its update already carried true, and the
                // network phase and the final update are both skipped.
                if (cacheDone) return@withContext
            }

            for (batch in ordered.chunked(PARALLEL_BATCH)) {
                ensureActive()
                // Once the limit is reached, the remaining batches run no fetches.
                if (rows.size >= resultLimit) continue
                // Waits for every category in the batch; awaitAll keeps batch order, so matches
                // are added in category order.
                val fetched = coroutineScope {
                    batch.map { category ->
                        async {
                            // A failing category contributes nothing instead of aborting the
                            // batch, while cancellation is rethrown so the search still stops.
                            try {
                                fetchCategoryStreams(portal, hubType, category.id)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (_: Exception) {
                                emptyList()
                            }
                        }
                    }.awaitAll()
                }
                var done = false
                for (streams in fetched) {
                    if (addMatches(streams)) {
                        done = true
                        break
                    }
                }
                if (rows.isNotEmpty()) emit(done)
            }

            // Signals completion even when nothing matched.
            emit(true)
        }
    }
}
