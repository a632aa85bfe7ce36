package com.garvonex.a14kplayer.data

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(PlaylistUiState())
    val uiState: StateFlow<PlaylistUiState> = _uiState

    private val _selectedPane = MutableStateFlow("all")
    val selectedPane: StateFlow<String> = _selectedPane


    val favoritesLive: StateFlow<Set<String>> = FavoritesStore.liveFavs
    val favoritesVod: StateFlow<Set<String>> = FavoritesStore.vodFavs
    val favoritesSeries: StateFlow<Set<String>> = FavoritesStore.seriesFavs

    val recentIds: StateFlow<List<String>> = FavoritesStore.recentIds

    private var currentPortalId: String? = null
    private var currentHubCatId: String = "live"
    private var loadedHubCatId: String? = null
    private var currentPortal: UserPortal? = null


    private var bulkStreamCache: List<IptvStream> = emptyList()

    /**
     * Returns streams for one category. Uses the cached bulk list when present,
     * otherwise tries a per-category Xtream call. If that fails, falls back to
     * a full bulk fetch filtered by group.
     */
    private suspend fun streamsForCategory(
        portal: UserPortal,
        category: XtreamCategory,
        hubCatId: String
    ): List<IptvStream> {
        // Once a per-category call has failed, this cache holds the whole hub, so every later
        // category in the same hub is filtered locally with no network call. Line 125 clears it
        // whenever a hub is loaded.
        if (bulkStreamCache.isNotEmpty()) {
            return bulkStreamCache.filter { it.group == category.id }
        }
        val fast = runCatching {
            when (hubCatId) {
                "live" -> XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password, category.id)
                "vod" -> XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password, category.id)
                "series" -> XtreamApi.getSeriesStreams(portal.serverUrl, portal.username, portal.password, category.id)
                else -> emptyList()
            }
        }.getOrNull()
        // runCatching turns any exception into null. A successful call that returns an empty list
        // is passed through as-is and does not trigger the bulk fallback.
        if (fast != null) return fast

        // Fallback: bulk-fetch + filter
        Log.w("PlaylistVM", "Per-category fetch failed for ${category.name}; falling back to bulk list")
        bulkStreamCache = fetchAllStreamsForHub(portal, hubCatId)
        return bulkStreamCache.filter { it.group == category.id }
    }

    private var categoryLoadJob: Job? = null
    private var displayedCount = 0

    /** Deletes a downloaded movie and refreshes the Downloaded folder if it is open. */
    fun deleteDownload(stream: IptvStream) {
        viewModelScope.launch {
            try {
                val db = AppDatabase.getInstance(getApplication())
                val dao = db.downloadedMovieDao()
                val entity = kotlinx.coroutines.withContext(Dispatchers.IO) {
                    dao.findByMovieKey(stream.id, stream.url)
                } ?: return@launch
                kotlinx.coroutines.withContext(Dispatchers.IO) {
                    com.garvonex.a14kplayer.data.DownloadManager.delete(entity, dao)
                }
                // If the user is currently viewing the Downloaded folder,
                // refresh it so the deleted tile disappears immediately.
                val sel = _uiState.value.selectedCategory
                val p = currentPortal
                // The lookup and delete run on IO, and the refresh runs back on the launching
                // dispatcher once the delete has finished.
                if (sel != null && sel.id == "__downloaded__" && p != null) {
                    selectCategory(p, sel)
                }
            } catch (e: Exception) {
                Log.e("A1Download", "Delete failed: ${e.message}", e)
            }
        }
    }

    /** Returns the favorites flow for the given hub. */
    fun favoritesFlowFor(hubCatId: String): StateFlow<Set<String>> = when (hubCatId) {
        "live" -> favoritesLive
        "vod" -> favoritesVod
        else -> favoritesSeries
    }

    /**
     * Filters the already-loaded channels according to the selected pane.
     * No network call.
     */
    fun filterByPane(pane: String) {
        _selectedPane.value = pane
        val all = _uiState.value.allChannels
        val visible = when (pane) {
            "favorites" -> emptyList()
            "recent" -> all.take(minOf(50, all.size))
            else -> all
        }
        _uiState.value = _uiState.value.copy(allChannels = visible)
    }


    fun loadForPortal(portal: UserPortal, hubCatId: String = "live") {
        currentHubCatId = hubCatId
        // This skips reloading only when the portal, the hub and the already shown channels all
        // match and the server counts are valid. currentHubCatId is set first, so it tracks the
        // requested hub even when the load is skipped.
        if (currentPortalId == portal.id && loadedHubCatId == hubCatId && _uiState.value.allChannels.isNotEmpty() &&
            hasValidServerCategoryCounts()
        ) return
        currentPortalId = portal.id
        loadedHubCatId = hubCatId
        currentPortal = portal
        bulkStreamCache = emptyList()  // Refresh on each hub switch

        // Cancelling the earlier load stops a slower response for the previous hub or portal from
        // overwriting this one's state.
        categoryLoadJob?.cancel()
        categoryLoadJob = viewModelScope.launch {
            val filteredCategories =
                // Pull server categories. If none come back, fall back to one
                // synthetic "All Channels" category so the two-step UI
                // (category list -> streams-on-click) still works.
                try {
                    when (portal.panelType) {
                        PanelType.XTREAM_CODES, PanelType.ACCOUNTS -> {
                            // A blank server URL yields no categories, which leads to the
                            // synthetic "All Channels" path.
                            val list = if (portal.serverUrl.isBlank()) emptyList()
                            else when (hubCatId) {
                                "live" -> XtreamApi.getLiveCategories(portal.serverUrl, portal.username, portal.password)
                                "vod" -> XtreamApi.getVodCategories(portal.serverUrl, portal.username, portal.password)
                                "series" -> XtreamApi.getSeriesCategories(portal.serverUrl, portal.username, portal.password)
                                else -> emptyList()
                            }

                            // An empty category list falls through to the
                            // synthetic "All Channels" path below.
                            list
                        }
                        else -> emptyList()
                    }
                } catch (e: Exception) { emptyList() }

            if (filteredCategories.isEmpty()) {
                // Synthesize one category and render its streams directly.
                _uiState.value = _uiState.value.copy(
                    categories = listOf(XtreamCategory(
                        id = "all", name = "All Channels"
                    )),
                    allChannels = emptyList(),
                    isLoading = false, error = null
                )
                selectCategory(portal, XtreamCategory(
                    id = "all", name = "All Channels"
                ))
                return@launch
            }

            // Split into top-level groups (categories whose names begin with `---`
            // are section dividers) and their children. Children are nested under
            // their owner so the UI can render a collapsible tree.
            fun isGroupHeader(name: String) = name.trimStart().startsWith("---")
            val groupHeaders = filteredCategories.filter { isGroupHeader(it.name) }
            val groupIds = groupHeaders.map { it.id }.toSet()
            // A category counts as top-level unless it is a divider or its parent is a divider.
            // For example, with "--- Sports" as id 10, "Football" with parent 10 is nested under
            // it, while "News" with parent 0 stays top-level.
            val topLevel = filteredCategories.filter { !isGroupHeader(it.name) && it.parentId !in groupIds }
            val childrenByParent = filteredCategories
                .filter { !isGroupHeader(it.name) && it.parentId in groupIds }
                .groupBy { it.parentId }

            _uiState.value = _uiState.value.copy(
                categories = topLevel,
                groupHeaders = groupHeaders,
                categoryChildren = childrenByParent,
                allChannels = emptyList(),
                isLoading = false,
                error = null
            )
            if (isPaginatedHub(hubCatId)) {
                // This child coroutine runs alongside the auto-select below and is cancelled
                // together with categoryLoadJob.
                launch { prefetchCategories(portal, hubCatId) }
            }
            // Auto-select first category so the streams column isn't blank
            if (topLevel.isNotEmpty()) {
                selectCategory(portal, topLevel.first())
            }
        }
    }

    fun loadMoreChannels() {
        if (!isPaginatedHub()) return
        if (_uiState.value.isLoadingMore || !_uiState.value.hasMoreChannels) return
        val source = processedCategoryStreams()
        if (displayedCount >= source.size) {
            _uiState.value = _uiState.value.copy(hasMoreChannels = false, isLoadingMore = false)
            return
        }

        // isLoadingMore is set before launching, so a second call made before the coroutine runs
        // returns early at the check above.
        _uiState.value = _uiState.value.copy(isLoadingMore = true)
        viewModelScope.launch {
            // This grows the window by one batch, capped at the source size. For example, with 180
            // streams, a batch of 50 and 150 shown, the count becomes 180, and the next call turns
            // hasMoreChannels off.
            displayedCount = (displayedCount + batchSize()).coerceAtMost(source.size)
            publishPaginatedChannels(false)
        }
    }

    fun loadPlaylist(url: String, contentType: String? = null) {
        val syntheticPortal = UserPortal(
            panelType = PanelType.M3U_URL,
            serverUrl = url
        )
        currentPortalId = ""
        val hub = contentType ?: "live"
        loadForPortal(syntheticPortal, hub)
    }

    fun preFetchAllCategories(portal: UserPortal) {
        prefetchAllCategories(portal)
    }

    fun prefetchAllCategories(portal: UserPortal) {
        if (portal.panelType != PanelType.XTREAM_CODES && portal.panelType != PanelType.ACCOUNTS) return
        // The three hubs are fetched one after another on IO. Other panel types are ignored.
        viewModelScope.launch(Dispatchers.IO) {
            prefetchCategories(portal, "live")
            prefetchCategories(portal, "vod")
            prefetchCategories(portal, "series")
        }
    }

    fun retry() {
        val portal = currentPortal ?: return
        currentPortalId = ""
        // Clearing both ids makes the skip check in loadForPortal fail, which forces a full
        // reload.
        loadedHubCatId = ""
        loadForPortal(portal, currentHubCatId)
    }
}
