package com.garvonex.a14kplayer.data

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class PlaylistUiState(
    val isLoading: Boolean = false,
    val loadingMessage: String = "",
    val error: String? = null,
    val categories: List<XtreamCategory> = emptyList(),
    val selectedCategory: XtreamCategory? = null,
    val allChannels: List<IptvStream> = emptyList(),
    val displayedChannels: List<IptvStream> = emptyList(),
    val selectedChannel: IptvStream? = null,
    val isXtreamMode: Boolean = false,
    val isEpgLoading: Boolean = false,
    val loadingMoreChannels: Boolean = false,
    val hasMoreChannels: Boolean = false,
    val searchQuery: String = "",
    val categorySearchQuery: String = "",
    val sectionSearchLoading: Boolean = false,
    val sortAlphabetically: Boolean = false,
)

/**
 * Manages the IPTV category list and per-category channel loading/pagination.
 */
class PlaylistViewModel : ViewModel() {

    private var currentPortal: UserPortal? = null
    /**
     * When no portal is set, the key contains the text "null" in place of an id.
     */
    private val STORAGE_KEY get() = "#s${currentPortal?.id}#v3"
    private var categoryLoadJob: Job? = null
    private var sectionSearchDebounceJob: Job? = null
    private var prefetchJob: Job? = null
    private var currentHubCatId: String? = null   // hub this VM is rendering
    private var bulkStreamCache: List<IptvStream> = emptyList()
    private var lastDownloadedCount: Int = 0

    private val PAGE_SIZE = 50
    private val MAX_CHANNELS_PER_CATEGORY = 2000  // cap per category
    private var categoryStreamCache: List<IptvStream> = emptyList()
    private var paginationOffset: Int = 0

    private val _uiState = MutableStateFlow(PlaylistUiState())

    private val _recentIds = MutableStateFlow<List<String>>(emptyList())

    // ── Book-keeping ──────────────────────────────────────────────────────────

    /**
     * Select a category; fetches channels for this category (paginated for Xtream, filtered for M3U).
     */
    fun selectCategory(portal: UserPortal, category: XtreamCategory) {
        // A pending section-search debounce is dropped so it cannot run against the previous
        // category after the switch.
        sectionSearchDebounceJob?.cancel()
        _uiState.value = _uiState.value.copy(
            selectedCategory = category, sectionSearchLoading = false, error = null,
        )
        // Cancel the previous load before starting another, so a slower earlier fetch cannot
        // overwrite the newly selected category's channels.
        categoryLoadJob?.cancel()
        // Hub in effect when the category was chosen; the loaders below keep using it.
        val hubCatId = currentHubCatId

        // Clear accumulated content when switching to a regular category inside a paginated or live hub.
        if ((isPaginatedHub(currentHubCatId) || isLiveHub(currentHubCatId)) &&
            category.id !in listOf(
                "__favorites__", "__recent__", "__downloaded__",
                "recently_added", "recently_added_series",
            )) {
            clearCategoryContentForSwitch()
        }

        // Synthetic: Downloads — always flat list from disk, rebuild count without network.
        // Passes whether the current hub is the series hub.
        if (category.id == "__downloaded__") {
            categoryLoadJob = viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isLoading = true, selectedCategory = category)
                // CancellationException is rethrown on its own so that a load cancelled by a newer
                // selection ends quietly instead of setting error.
                try {
                    val isSeries = currentHubCatId == "series"
                    val downloads = withContext(kotlinx.coroutines.Dispatchers.IO) { loadDownloads(isSeries) }
                    // The count is remembered so the category list can be rebuilt without another
                    // disk read.
                    lastDownloadedCount = downloads.size
                    val channels = downloads.map { it.toIptvStream() }
                    resetPagination(channels)
                    _uiState.value = _uiState.value.copy(isLoading = false, allChannels = channels)
                    if (isPaginatedHub()) {
                        publishPaginatedChannels()
                    } else {
                        _uiState.value = _uiState.value.copy(displayedChannels = channels)
                    }
                    rebuildCategoriesWithCurrentCounts()
                } catch (e: kotlinx.coroutines.CancellationException) { throw e
                } catch (e: Exception) {
                    Log.e("PlaylistVM", "Downloads load failed", e)
                    _uiState.value = _uiState.value.copy(isLoading = false, error = networkErrorMessage(e))
                }
            }
            return
        }

        // Synthetic: Favorites
        if (category.id == "__favorites__") {
            // With no favorites, the list is emptied and no job is launched. The earlier load has
            // already been cancelled.
            val favKeys = getFavoritesFlow().value
            if (favKeys.isEmpty()) {
                _uiState.value = _uiState.value.copy(
                    selectedCategory = category, displayedChannels = emptyList(),
                )
                return
            }
            categoryLoadJob = viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isLoading = true, selectedCategory = category)
                try {
                    val portal = currentPortal ?: return@launch
                    // Reuse in-memory cache — no network hit when switching categories within the hub.
                    val allStreams = bulkStreamCache.takeIf { it.isNotEmpty() }
                        ?: fetchAllStreamsForHub(portal, currentHubCatId).also {
                            // The full hub stream list is fetched only when the cache is empty.
                            // Later favorites selections filter the cached list without a network
                            // call.
                            bulkStreamCache = it
                        }
                    // Favorites are matched by seriesKey, not by the stream's own id, so every
                    // stream sharing a key is included.
                    val favChannels = allStreams.filter { seriesKey(it) in favKeys }
                    resetPagination(favChannels)
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        allChannels = favChannels,
                    )
                    if (isPaginatedHub()) publishPaginatedChannels()
                    else _uiState.value = _uiState.value.copy(displayedChannels = favChannels)
                } catch (e: kotlinx.coroutines.CancellationException) { throw e
                } catch (e: Exception) {
                    Log.e("PlaylistVM", "Favorites load failed", e)
                    _uiState.value = _uiState.value.copy(isLoading = false, error = networkErrorMessage(e))
                }
            }
            return
        }

        // Synthetic: Recently Added movies
        if (category.id == "recently_added") {
            categoryLoadJob = viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isLoading = true, selectedCategory = category)
                try {
                    val portal = currentPortal ?: return@launch
                    val stored = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        loadRecentlyAdded(portal)
                    }
                    // The user may have switched category during the disk read. If so, drop this
                    // result rather than overwrite the newer selection.
                    if (_uiState.value.selectedCategory?.id != "recently_added") return@launch
                    // The shown count is replaced with the number of stored items, e.g. 37 stored
                    // entries give count 37 whatever the category carried before.
                    val updated = category.copy(count = stored.size)
                    applyCategorySelection(updated, stored, hubCatId, isBackground = true)
                } catch (e: kotlinx.coroutines.CancellationException) { throw e
                } catch (e: Exception) {
                    Log.e("PlaylistVM", "Recently Added load failed", e)
                    _uiState.value = _uiState.value.copy(isLoading = false, error = networkErrorMessage(e))
                }
            }
            return
        }

        // Synthetic: Recently Added series
        if (category.id == "recently_added_series") {
            categoryLoadJob = viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isLoading = true, selectedCategory = category)
                try {
                    val portal = currentPortal ?: return@launch
                    val stored = withContext(kotlinx.coroutines.Dispatchers.IO) {
                        loadRecentlyAddedSeries(portal)
                    }
                    // The user may have switched category during the disk read. If so, drop this
                    // result rather than overwrite the newer selection.
                    if (_uiState.value.selectedCategory?.id != "recently_added_series") return@launch
                    val updated = category.copy(count = stored.size)
                    applyCategorySelection(updated, stored, hubCatId, isBackground = true)
                } catch (e: kotlinx.coroutines.CancellationException) { throw e
                } catch (e: Exception) {
                    Log.e("PlaylistVM", "Recently Added series load failed", e)
                    _uiState.value = _uiState.value.copy(isLoading = false, error = networkErrorMessage(e))
                }
            }
            return
        }

        // Synthetic: Recent — already in allChannels, just resolve by URL
        if (category.id == "__recent__") {
            // The order follows the recent list. URLs not present in allChannels are dropped, and
            // if two channels share a URL, the later one wins.
            val recentUrls = _recentIds.value
            val channelMap = _uiState.value.allChannels.associateBy { it.url }
            val recentChannels = recentUrls.mapNotNull { channelMap[it] }
            _uiState.value = _uiState.value.copy(
                isLoading = false, displayedChannels = recentChannels,
            )
            return
        }

        categoryLoadJob = viewModelScope.launch {
            try {
                val isXtreamMode = _uiState.value.isXtreamMode
                if (isXtreamMode) {
                    // The hub captured at selection time is passed on, so a hub change during the
                    // fetch does not redirect where results go.
                    fetchXtreamStreams(portal, category, hubCatId)
                } else {
                    // M3U mode
                    val allChannels = _uiState.value.allChannels.filter { it.group == category.id }
                    val filtered = applySortAndSearch(
                        allChannels, _uiState.value.sortAlphabetically, _uiState.value.searchQuery
                    )
                    resetPagination(filtered)
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    if (isPaginatedHub(hubCatId)) {
                        publishPaginatedChannels()
                    } else {
                        _uiState.value = _uiState.value.copy(displayedChannels = filtered)
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) { throw e
            } catch (e: Exception) {
                Log.e("PlaylistVM", "Category select failed: ${category.name}", e)
                _uiState.value = _uiState.value.copy(isLoading = false, error = networkErrorMessage(e))
            }
        }
    }

}
