package com.garvonex.a14kplayer.data

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toIptvStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class PlaylistViewModel(application: android.app.Application) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(PlaylistUiState())

    private val _favoritesLive = MutableStateFlow<Set<String>>(emptySet())
    private val _favoritesVod = MutableStateFlow<Set<String>>(emptySet())
    private val _favoritesSeries = MutableStateFlow<Set<String>>(emptySet())

    private lateinit var currentHubCatId: String

    private suspend fun fetchXtreamStreams(portal: UserPortal, category: XtreamCategory, hub: String) {
        // The category is recorded before any suspension so the stale-result checks below have
        // something to compare against.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null, selectedCategory = category)
        try {
            val cached = loadCachedStreams(portal.id, hub, category.id)
            // The network is used only on a cache miss; an empty cache counts as a miss.
            val streams = cached ?: streamsForCategory(portal, category, hub)
            // The fetch suspends, so the user may pick another category meanwhile; results are
            // applied only if this category is still selected.
            if (_uiState.value.selectedCategory?.id == category.id)
                applyCategorySelection(category, streams, hub, isPaginatedHub(hub))
        } catch (ce: CancellationException) {
            // Rethrown so cancellation still stops the coroutine instead of being reported as a
            // fetch error below.
            throw ce
        } catch (e: Throwable) {
            Log.e("PlaylistVM", "Stream fetch failed: ${category.name}", e)
            // A failure for a category that is no longer selected is logged but not shown.
            if (_uiState.value.selectedCategory?.id == category.id)
                _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = networkErrorMessage(e))
        }
    }

    /**
     * Reads currentHubCatId, so it throws if no hub has been set yet. Any unrecognised hub falls
     * back to live favourites.
     */
    private fun getFavoritesFlow(): MutableStateFlow<Set<String>> =
        when (currentHubCatId.lowercase()) {
            "vod", "movie" -> _favoritesVod
            "series" -> _favoritesSeries
            else -> _favoritesLive
        }

    private fun hasValidServerCategoryCounts(): Boolean {
        // Synthetic categories (favourites, recent, downloaded, recently added) carry no server counts.
        val real = _uiState.value.categories.filter {
            it.id !in setOf("__favorites__", "__recent__", "__downloaded__", "recently_added", "recently_added_series")
        }
        // False when every real category reports zero, e.g. counts [0, 0] give false.
        return real.isNotEmpty() && real.any { it.count > 0 }
    }

    private fun isLiveHub(hub: String = currentHubCatId) = hub.lowercase() == "live"
    private fun isSeriesHub(hub: String = currentHubCatId) = hub.lowercase() == "series"

    /**
     * A device counts as mobile exactly when it lacks the leanback (TV) feature.
     */
    private fun isMobileDevice(): Boolean =
        !getApplication<android.app.Application>().packageManager
            .hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)

    private fun isPaginatedHub(hub: String = currentHubCatId) =
        hub.lowercase() in setOf("vod", "movie", "series")
    private fun isTvDevice(): Boolean =
        getApplication<android.app.Application>().packageManager
            .hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)

    private fun isVodHub(hub: String = currentHubCatId) =
        hub.lowercase() in setOf("vod", "movie")

    internal fun launchFirstCategoryLoad(portal: UserPortal, hub: String, categories: List<XtreamCategory>) {
        // First category that is not one of the synthetic ones.
        val firstCat = categories.firstOrNull {
            it.id !in listOf("__favorites__", "__recent__", "__downloaded__", "recently_added", "recently_added_series")
        } ?: return
        viewModelScope.launch {
            val cached = loadCachedStreams(portal.id, hub, firstCat.id)
            if (cached != null) applyCategorySelection(firstCat, cached, hub, isPaginatedHub(hub))
            else fetchXtreamStreams(portal, firstCat, hub)
        }
    }

    private suspend fun loadCachedStreams(portalId: String, hub: String, categoryId: String): List<IptvStream>? =
        withContext(Dispatchers.IO) {
            val rows = AppDatabase.getInstance(getApplication()).streamCacheDao()
                .getByCategory(portalId, hub, categoryId)
            // Empty rows map to null so callers treat them the same as no cache at all.
            if (rows.isEmpty()) null else rows.map { it.toIptvStream() }
        }

    internal suspend fun loadM3u(portal: UserPortal, hub: String) {
        try {
            val raw = fetchText(portal.serverUrl)
            val parsed = M3uParser.parse(raw).map { s ->
                s.copy(logoUrl = StreamImageUrl.resolve(s.logoUrl, portal.serverUrl))
            }

            // The EPG hub keeps every parsed stream unfiltered.
            val filtered = if (hub != "epg") applyHubCategory(parsed, hub) else parsed

            // Streams without a group are counted under "General".
            val categories = filtered
                .map { it.group.ifBlank { "General" } }
                .groupBy { it }
                .map { (group, items) ->
                    XtreamCategory(id = group, name = group, count = items.size)
                }

            val selectedCategory = categories.firstOrNull()
            val selectedStreams =
                if (selectedCategory != null) filtered.filter { it.group == selectedCategory.id } else filtered

            resetPagination(selectedStreams)
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isLoadingMore = false,
                categories = categories,
                selectedCategory = selectedCategory,
                streams = filtered,
                isPaginating = false,
                hasMorePages = false,
            )
            // Paginated hubs publish their visible page through the pagination path; other hubs
            // show the selected group's streams directly.
            if (isPaginatedHub(hub)) publishPaginatedChannels()
            else _uiState.value = _uiState.value.copy(filteredStreams = selectedStreams)
        } catch (error: Throwable) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                errorMessage = error.localizedMessage ?: "Failed to load playlist",
            )
        }
    }

}
