package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toCacheEntity
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.qq1

class PlaylistViewModel (application: Application) : AndroidViewModel(application) {
    companion object {
        const val RECENT_FOLDER_ID = "__recent__"
        const val FAVORITES_FOLDER_ID = "__favorites__"
        const val DOWNLOADED_FOLDER_ID = "__downloaded__"
        const val RECENTLY_ADDED_ID = "recently_added"
        const val RECENTLY_ADDED_SERIES_ID = "recently_added_series"
    }
    private val _uiState = MutableStateFlow(PlaylistUiState())
    private var displayedCount: Int = 0
    private var lastDownloadedCount: Int = 0
    private var currentHubCatId: String = ""
    private var categoryStreamCache: List<IptvStream> = emptyList()
    private val _recentIds = MutableStateFlow<List<String>>(emptyList())

    // Refreshes the cached categories, taking the highest of stream count, reported count and previously cached count.
    private suspend fun prefetchCategories(portal: UserPortal, type: String) {
        try {
            val dao = AppDatabase.getInstance(getApplication()).categoryCacheDao()
            val prevCounts = dao.getByPortalAndType(portal.id, type)
                .associate { qq1.N0(it.id) to it.count }
            val categories = when (type) {
                "live" -> XtreamApi.getLiveCategories(portal.serverUrl, portal.username, portal.password)
                "vod" -> XtreamApi.getVodCategories(portal.serverUrl, portal.username, portal.password)
                "series" -> XtreamApi.getSeriesCategories(portal.serverUrl, portal.username, portal.password)
                else -> return
            }
            val streams = when (type) {
                "live" -> XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password)
                "vod" -> XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password)
                "series" -> XtreamApi.getSeriesStreams(portal.serverUrl, portal.username, portal.password)
                else -> return
            }
            val streamCounts = streams.groupingBy { it.categoryId }.eachCount()
            val mergedCategories = categories.map { cat ->
                val streamCount = streamCounts[cat.id] ?: 0
                val categoryCount = cat.count
                val prevCount = prevCounts[cat.id] ?: 0
                // Taking the largest of the three means a cached count never drops on refresh. For
                // example, 12 streams, a reported count of 0 and a cached 15 keep 15.
                cat.copy(count = maxOf(streamCount, categoryCount, prevCount))
            }
            // The delete comes after both fetches. A failed fetch throws into the empty catch
            // first, so the old cache stays in place.
            dao.deleteByPortalAndType(portal.id, type)
            dao.insertAll(mergedCategories.map { it.toCacheEntity(portal.id, type) })
        } catch (_: Exception) {}
    }

    private fun processedCategoryStreams(): List<IptvStream> =
        applySortAndSearch(categoryStreamCache, _uiState.value.sortAlphabetically, _uiState.value.searchQuery)

    private fun publishPaginatedChannels(resetScroll: Boolean = false) {
        val processed = processedCategoryStreams()
        // A new search or sort can shrink the list, so the shown count is capped at its size.
        // hasMoreChannels then turns false once everything is shown.
        displayedCount = displayedCount.coerceAtMost(processed.size)
        _uiState.value = _uiState.value.copy(
            channels = processed.take(displayedCount),
            hasMoreChannels = displayedCount < processed.size,
            resetListScroll = resetScroll
        )
    }

    private fun publishSectionSearchResults(query: String, results: List<IptvStream>, isExact: Boolean) {
        // The query is blank because these results already came from the section search. Only
        // sorting is applied to them.
        val processed = applySortAndSearch(results, _uiState.value.sortAlphabetically, query = "")
        // An exact search never reports "no results", even when it comes back empty.
        val hasResults = isExact || processed.isNotEmpty()
        if (isPaginatedHub()) {
            // A new search starts paging again from a single batch.
            displayedCount = batchSize().coerceAtMost(processed.size)
            _uiState.value = _uiState.value.copy(
                channels = processed.take(displayedCount),
                hasMoreChannels = displayedCount < processed.size,
                resetListScroll = false,
                sectionSearchQuery = query,
                noResultsFound = !hasResults
            )
        } else if (isLiveHub()) {
            // The live hub also replaces allLiveRows, so both hold the same rows.
            _uiState.value = _uiState.value.copy(
                channels = processed,
                allLiveRows = processed,
                sectionSearchQuery = query,
                noResultsFound = !hasResults
            )
        } else {
            _uiState.value = _uiState.value.copy(
                channels = processed,
                sectionSearchQuery = query,
                noResultsFound = !hasResults
            )
        }
    }

    private fun rebuildCategoriesWithCurrentCounts() {
        val favCount = favoritesFlow.value.size
        val recentCount = _recentIds.value.size
        // Only the three virtual folders get fresh counts. All other categories keep the count
        // they already have.
        val categories = _uiState.value.categories.map { cat ->
            when (cat.id) {
                DOWNLOADED_FOLDER_ID -> cat.copy(count = lastDownloadedCount)
                FAVORITES_FOLDER_ID -> cat.copy(count = favCount)
                RECENT_FOLDER_ID -> cat.copy(count = recentCount)
                else -> cat
            }
        }
        _uiState.value = _uiState.value.copy(categories = categories)
    }

    private fun recentlyAddedVirtualFolder(hubId: String = currentHubCatId): List<XtreamCategory> = when {
        isVodHub(hubId) -> listOf(XtreamCategory(RECENTLY_ADDED_ID, "⭐ Recently Added", 50))
        isSeriesHub(hubId) -> listOf(XtreamCategory(RECENTLY_ADDED_SERIES_ID, "⭐ Recently Added", 50))
        else -> emptyList()
    }

}
