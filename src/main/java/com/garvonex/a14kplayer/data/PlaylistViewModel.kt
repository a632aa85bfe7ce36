package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ChannelPaging

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {

    private val settingsPreferences = SettingsPreferences(application)

    private val _uiState = MutableStateFlow(PlaylistUiState())
    val uiState: StateFlow<PlaylistUiState> = _uiState.asStateFlow()
    private val _selectedPane = MutableStateFlow("all")
    val selectedPane: StateFlow<String> = _selectedPane.asStateFlow()
    private val _favoritesLive = MutableStateFlow<Set<String>>(emptySet())
    private val _favoritesVod = MutableStateFlow<Set<String>>(emptySet())
    private val _favoritesSeries = MutableStateFlow<Set<String>>(emptySet())
    val favoritesLive: StateFlow<Set<String>> = _favoritesLive.asStateFlow()
    val favoritesVod: StateFlow<Set<String>> = _favoritesVod.asStateFlow()
    val favoritesSeries: StateFlow<Set<String>> = _favoritesSeries.asStateFlow()

    private val _recentIds = MutableStateFlow<List<String>>(emptyList())
    val recentIds: StateFlow<List<String>> = _recentIds.asStateFlow()

    private var currentPortalId: String = ""
    private var currentHubCatId: String = ""
    private var loadedHubCatId: String = ""

    private var currentPortal: UserPortal? = null
    private var categoryStreamCache: List<IptvStream> = emptyList()
    private var bulkStreamCache: List<IptvStream> = emptyList()

    private var displayedCount: Int = 0

    private var categoryLoadJob: Job? = null
    private var lastDownloadedCount: Int = 0
    private var sectionSearchDebounceJob: Job? = null

    /**
     * Favourites read on IO; until it finishes all three sets are empty.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            _favoritesLive.value = settingsPreferences.getFavorites("live")
            _favoritesVod.value = settingsPreferences.getFavorites("vod")
            _favoritesSeries.value = settingsPreferences.getFavorites("series")
        }
        // Follows pro status for the life of the view model, copying each change into the UI
        // state.
        viewModelScope.launch {
            ProStatusManager.isProActive.collect { pro ->
                _uiState.value = _uiState.value.copy(isPro = pro)
            }
        }
    }

    /**
     * "all" counts as both paginated and live.
     */
    private fun isPaginatedHub(hubCatId: String = currentHubCatId): Boolean =
        hubCatId == "live" || hubCatId == "vod" || hubCatId == "series" || hubCatId == "all"

    private fun isLiveHub(hubCatId: String = currentHubCatId): Boolean =
        hubCatId == "live" || hubCatId == "all"

    private fun batchSize(): Int = ChannelPaging.BATCH_SIZE

    private fun publishPaginatedChannels(isSectionSearch: Boolean = false) {
        val all = categoryStreamCache
        // A list no longer than one batch is shown whole; a longer one is cut to displayedCount,
        // so after clearCategoryContentForSwitch sets it to 0 nothing shows until resetPagination
        // runs.
        val visible = if (all.size <= batchSize()) all else all.take(displayedCount)
        _uiState.value = _uiState.value.copy(
            allChannels = visible,
            channels = visible,
            hasMore = false,
            isSectionSearch = isSectionSearch,
            isPro = true,
        )
    }

    /** Keeps the streams whose group fits the hub's section; blank groups count as live. */
    private fun applyHubCategory(streams: List<IptvStream>, hubCatId: String): List<IptvStream> =
        streams.filter { stream ->
            when (hubCatId) {
                "live" -> stream.group.isBlank() ||
                    stream.group.contains("live", ignoreCase = true) ||
                    stream.group.contains("tv", ignoreCase = true) ||
                    stream.group.contains("channel", ignoreCase = true) ||
                    stream.group.contains("radio", ignoreCase = true)
                "vod" -> stream.group.contains("movie", ignoreCase = true) ||
                    stream.group.contains("vod", ignoreCase = true) ||
                    stream.group.contains("film", ignoreCase = true) ||
                    stream.group.contains("cinema", ignoreCase = true)
                "series" -> stream.group.contains("series", ignoreCase = true) ||
                    stream.group.contains("show", ignoreCase = true) ||
                    stream.group.contains("season", ignoreCase = true) ||
                    stream.group.contains("episode", ignoreCase = true)
                else -> true
            }
        }

    /**
     * Paginated hubs only store the query and go back to the first batch; the cached list is not
     * filtered here.
     */
    private fun applyLocalSearchFilter(query: String) {
        if (isPaginatedHub()) {
            displayedCount = batchSize()
            _uiState.value = _uiState.value.copy(searchQuery = query)
            publishPaginatedChannels()
            return
        }
        if (isLiveHub()) {
            val filtered = applySortAndSearch(categoryStreamCache, _uiState.value.sortAlphabetically, query)
            _uiState.value = _uiState.value.copy(
                allChannels = filtered,
                channels = filtered,
                searchQuery = query,
            )
            return
        }
        // allChannels stays the unfiltered base, so each new query filters from it rather than
        // from the previous result.
        val filtered = applySortAndSearch(_uiState.value.allChannels, _uiState.value.sortAlphabetically, query)
        _uiState.value = _uiState.value.copy(
            channels = filtered,
            searchQuery = query,
        )
    }

    private fun applyCategorySelection(
        hub: XtreamCategory,
        streams: List<IptvStream>,
        hubCatId: String,
        resetSearch: Boolean,
    ) {
        // The sorted and searched list becomes the pagination cache and displayedCount returns to
        // one batch.
        val visibleAll = applySortAndSearch(streams, _uiState.value.sortAlphabetically, _uiState.value.searchQuery)
        resetPagination(visibleAll)
        // The hub's count is never lowered: a folder showing 120 that loads 80 streams keeps 120.
        val categories = _uiState.value.categories.map { cat ->
            if (cat.id == hub.id) cat.copy(count = maxOf(cat.count, streams.size)) else cat
        }
        // Paginated hubs that keep their search leave allChannels as it was; every other case
        // takes the freshly sorted and searched list.
        _uiState.value = _uiState.value.copy(
            allChannels = if (isPaginatedHub(hubCatId) && !resetSearch) _uiState.value.allChannels else visibleAll,
            categories = categories,
            isLoading = false,
            hasMore = false,
            isPro = false,
            errorMessage = null,
        )
        if (isPaginatedHub(hubCatId)) {
            publishPaginatedChannels()
        } else {
            _uiState.value = _uiState.value.copy(channels = visibleAll)
        }
    }

    /**
     * Clears the shown channels while a section search runs and flags the state for it.
     */
    private fun beginSectionSearchUi(query: String) {
        _uiState.value = _uiState.value.copy(
            channels = emptyList(),
            hasMore = false,
            isPro = false,
            searchQuery = query,
            isSectionSearch = true,
        )
    }

    /** Appends the recently-added, favourites and recent-search folders to the hub's categories. */
    private fun buildVirtualFolders(hubCatId: String, categories: List<XtreamCategory>): List<XtreamCategory> {
        // Both counts are read once here and do not follow later changes to favourites or recent
        // searches.
        val recentCount = _recentIds.value.size
        val favoritesCount = getFavoritesFlow().value.size
        // Order is fixed: real categories, then recently added, then favourites, then recent
        // search.
        return categories + recentlyAddedVirtualFolder(hubCatId) + listOf(
            XtreamCategory("__favorites__", "FAVORITES", favoritesCount),
            XtreamCategory("__recent__", "RECENT SEARCH", recentCount),
        )
    }

    private fun resetPagination(all: List<IptvStream>) {
        categoryStreamCache = all
        displayedCount = batchSize()
    }

    private fun clearCategoryContentForSwitch() {
        categoryStreamCache = emptyList()
        displayedCount = 0
        _uiState.value = _uiState.value.copy(
            channels = emptyList(),
            hasMore = false,
            isPro = false,
        )
        // A failure while clearing the image cache is swallowed so the switch still completes.
        runCatching {
            Coil.imageLoader(getApplication()).memoryCache?.clear()
        }
    }

    /**
     * coroutineScope waits for every count; one failing request cancels the others and the error
     * reaches the caller.
     */
    private suspend fun countCategoriesInParallel(
        portal: UserPortal,
        categories: List<XtreamCategory>,
        counter: suspend (XtreamCategory) -> Int,
    ): List<XtreamCategory> = coroutineScope {
        categories.map { category ->
            async { category.copy(count = counter(category)) }
        }.awaitAll()
    }

    private suspend fun countVodCategoriesPerFolder(
        portal: UserPortal,
        categories: List<XtreamCategory>,
        knownCounts: Map<String, Int> = emptyMap(),
    ): List<XtreamCategory> {
        // Makes one VOD request per category.
        val counted = countCategoriesInParallel(portal, categories) { category ->
            XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password, category.id).size
        }
        // The larger of fetched and known counts wins; an id missing from knownCounts uses 0, so
        // fetched 40 with known 55 gives 55.
        return counted.map { category ->
            category.copy(count = maxOf(category.count, knownCounts[category.id] ?: 0))
        }
    }

    /**
     * A null category asks for the whole section; any other hub id, "all" included, returns empty
     * without a request.
     */
    private suspend fun fetchAllStreamsForHub(portal: UserPortal, hubCatId: String): List<IptvStream> =
        when (hubCatId) {
            "live" -> XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password, null)
            "vod" -> XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password, null)
            "series" -> XtreamApi.getSeriesStreams(portal.serverUrl, portal.username, portal.password, null)
            else -> emptyList()
        }

    /**
     * readText blocks, so it runs on IO; the body is decoded as UTF-8 and network errors pass to
     * the caller.
     */
    private suspend fun fetchText(url: String): String = withContext(Dispatchers.IO) {
        URL(url).readText()
    }

}
