/*
 * Holds the browsing state for one portal's content hub ("live", "vod"/"movie" or "series") and
 * publishes it as StateFlows. loadForPortal is the entry point. For Xtream and account portals,
 * loadForPortalBody shows the Room-cached categories first, then refreshes them from the server
 * through loadXtreamCategories. For M3U portals, loadM3u downloads and parses the playlist
 * instead. selectCategory sends the synthetic folders (Downloads, Favorites, Recently Added,
 * Recent) and real categories to their own loaders. Every loader ends by filling
 * categoryStreamCache and allChannels. In vod/movie/series hubs, displayedCount decides how much
 * of the sorted and searched cache reaches channels, and loadMoreChannels grows it one batch at a
 * time. categoryLoadJob and sectionSearchDebounceJob each hold one running load or search, and
 * every new request cancels the previous one.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import com.garvonex.a14kplayer.data.PlaylistViewModelKt.applySortAndSearch
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toCacheEntity
import com.garvonex.a14kplayer.data.db.toIptvStream
import com.garvonex.a14kplayer.data.db.toXtreamCategory
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages the IPTV category list and per-category channel loading/pagination.
 */
class PlaylistViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Favorites are read back from here per hub in init. toggleFavorite writes them under the
     * current hub name, or under "live" when the hub is blank.
     */
    private val settingsPreferences = SettingsPreferences(application)

    /**
     * Every update copies the current value, so any field a step does not name keeps whatever the
     * previous step left in it.
     */
    private val _uiState = MutableStateFlow(PlaylistUiState())
    val uiState: StateFlow<PlaylistUiState> = _uiState.asStateFlow()
    /**
     * Written only by filterByPane; it starts as "all".
     */
    private val _selectedPane = MutableStateFlow("all")
    val selectedPane: StateFlow<String> = _selectedPane.asStateFlow()
    /**
     * These flows belong to FavoritesStore rather than to this ViewModel, so writes made here
     * through favoritesFlow also reach every other reader of the store.
     */
    private val _favoritesLive = FavoritesStore.liveFavs
    private val _favoritesVod = FavoritesStore.vodFavs
    private val _favoritesSeries = FavoritesStore.seriesFavs
    val favoritesLive: StateFlow<Set<String>> = _favoritesLive.asStateFlow()
    val favoritesVod: StateFlow<Set<String>> = _favoritesVod.asStateFlow()
    val favoritesSeries: StateFlow<Set<String>> = _favoritesSeries.asStateFlow()

    /**
     * Holds stream URLs. The Recent folder resolves them against allChannels by url, and the list
     * size becomes that folder's count.
     */
    private val _recentIds = FavoritesStore.recentIds
    val recentIds: StateFlow<List<String>> = _recentIds.asStateFlow()

    /**
     * Together with loadedHubCatId, this forms loadForPortal's "already loaded" check. retry and
     * loadPlaylist reset it so the check fails and a full load runs.
     */
    private var currentPortalId: String = ""
    /**
     * This is the hub currently in effect. The default arguments of isLiveHub, isPaginatedHub,
     * isVodHub and isSeriesHub read it at call time, and so do favoritesFlow and resetPagination.
     */
    private var currentHubCatId: String = ""
    /**
     * Records the hub whose load was last started, as opposed to the hub merely requested, for the
     * skip check in loadForPortal.
     */
    private var loadedHubCatId: String = ""

    /**
     * Set only by loadForPortal. Search, the Favorites and Recently Added folders, retry and
     * deleteDownload all stop early while it is null.
     */
    private var currentPortal: UserPortal? = null
    /**
     * Holds the selected category's streams before sort and search. Paginated hubs page through
     * it, and live-hub search and sort re-derive their lists from it.
     */
    private var categoryStreamCache: List<IptvStream> = emptyList()
    /**
     * Holds the whole hub's stream list once a per-category call has failed or the Favorites
     * folder has been opened. While it is non-empty, streamsForCategory filters it instead of
     * calling the server.
     */
    private var bulkStreamCache: List<IptvStream> = emptyList()

    /**
     * The number of processed streams published to channels in a paginated hub. For other hubs,
     * resetPagination sets it to the full cache size.
     */
    private var displayedCount: Int = 0

    /**
     * Each new category or hub load cancels this job before replacing it, so the earlier load
     * stops at its next suspension point.
     */
    private var categoryLoadJob: Job? = null
    /**
     * The Downloads folder count. It is written when categories are shown, refreshed or the
     * Downloads folder is opened, and read back by rebuildCategoriesWithCurrentCounts.
     */
    private var lastDownloadedCount: Int = 0
    /**
     * Holds the pending or running server search. submitSearch, updateSearch and selectCategory
     * each cancel it first.
     */
    private var sectionSearchDebounceJob: Job? = null
    private val STORAGE_KEY get() = "#s${currentPortal?.id}#v3"
    private var prefetchJob: Job? = null

    /**
     * This is the paging step. A 130-stream category is shown as 50, then 100, then 130 items.
     */
    private val PAGE_SIZE = 50
    private val MAX_CHANNELS_PER_CATEGORY = 2000  // cap per category
    private var paginationOffset: Int = 0

    /**
     * The same ids are also written as string literals in several filter sets in this class, so
     * changing a value here does not change those sets.
     */
    companion object {
        const val RECENT_FOLDER_ID = "__recent__"
        const val FAVORITES_FOLDER_ID = "__favorites__"
        const val DOWNLOADED_FOLDER_ID = "__downloaded__"
        const val RECENTLY_ADDED_ID = "recently_added"
        const val RECENTLY_ADDED_SERIES_ID = "recently_added_series"
    }

    init {
        // Runs on the IO dispatcher. Until it finishes, the three flows keep whatever values
        // FavoritesStore already held.
        viewModelScope.launch(Dispatchers.IO) {
            _favoritesLive.value = settingsPreferences.getFavorites("live")
            _favoritesVod.value = settingsPreferences.getFavorites("vod")
            _favoritesSeries.value = settingsPreferences.getFavorites("series")
        }
        // Mirrors every pro-status emission into uiState.isPro for the lifetime of viewModelScope.
        viewModelScope.launch {
            ProStatusManager.INSTANCE.isProActive().collect { pro ->
                _uiState.value = _uiState.value.copy(isPro = pro)
            }
        }
        // Each change of pro status rebuilds the Downloads folder, which only mobile Pro users see.
        viewModelScope.launch { ProStatusManager.INSTANCE.isProActive().collect(DownloadsRefreshCollector(this@PlaylistViewModel)) }
    }

    /**
     * This is the only source of the batch size used by pagination, search resets and sort
     * toggles.
     */
    private fun batchSize(): Int = PAGE_SIZE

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
     * In paginated hubs the display drops back to one batch and is rebuilt from
     * categoryStreamCache with the new query. In the live hub the filtered list replaces both
     * allChannels and channels, so later steps that read allChannels, such as the Recent folder
     * and filterByPane, see only the matches. Other hubs filter allChannels into channels and
     * leave allChannels untouched.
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
        val filtered = applySortAndSearch(_uiState.value.allChannels, _uiState.value.sortAlphabetically, query)
        _uiState.value = _uiState.value.copy(
            channels = filtered,
            searchQuery = query,
        )
    }

    /**
     * Makes the given streams the content of the given category. With the shown callers,
     * allChannels is always replaced by the sorted and searched list: paginated hubs pass
     * resetSearch true, and for other hubs the paginated condition is false. hasMoreChannels is
     * cleared here, and publishPaginatedChannels recomputes it for paginated hubs.
     */
    private fun applyCategorySelection(
        hub: XtreamCategory,
        streams: List<IptvStream>,
        hubCatId: String,
        resetSearch: Boolean,
    ) {
        // The streams as loaded become the pagination cache, which sort and search are applied to,
        // and displayedCount returns to one batch.
        val visibleAll = applySortAndSearch(streams, _uiState.value.sortAlphabetically, _uiState.value.searchQuery)
        resetPagination(streams)
        // The category's count is never lowered here. A listed count of 40 with 55 streams loaded
        // becomes 55, while a listed count of 60 with 55 loaded stays 60.
        val categories = _uiState.value.categories.map { cat ->
            if (cat.id == hub.id) cat.copy(count = maxOf(cat.count, streams.size)) else cat
        }
        _uiState.value = _uiState.value.copy(
            allChannels = if (isPaginatedHub(hubCatId) && !resetSearch) _uiState.value.allChannels else visibleAll,
            categories = categories,
            isLoading = false,
            hasMoreChannels = false,
            isLoadingMore = false,
            error = null,
        )
        // Paginated hubs publish only the first batch; other hubs publish the whole processed list
        // at once.
        if (isPaginatedHub(hubCatId)) {
            publishPaginatedChannels()
        } else {
            _uiState.value = _uiState.value.copy(channels = visibleAll)
        }
    }

    /**
     * Empties the list and marks the search as running before any server batch arrives.
     * noResultsFound is left as it was until publishSectionSearchResults sets it.
     */
    private fun beginSectionSearchUi(query: String) {
        _uiState.value = _uiState.value.copy(
            channels = emptyList(),
            hasMoreChannels = false,
            isLoadingMore = false,
            searchQuery = query,
            isSectionSearching = true,
        )
    }

    /** Appends the recently-added, favourites and recent-search folders to the hub's categories. */
    private fun buildVirtualFolders(hubCatId: String, categories: List<XtreamCategory>): List<XtreamCategory> {
        // The order is: the passed categories (Downloads, when present), then Recently Added for
        // vod or series hubs, then Favorites and Recent. The favorites count comes from
        // favoritesFlow, which follows currentHubCatId rather than the hubCatId argument.
        val recentCount = _recentIds.value.size
        val favoritesCount = favoritesFlow.value.size
        return categories + recentlyAddedVirtualFolder(hubCatId) + listOf(
            XtreamCategory("__favorites__", "FAVORITES", favoritesCount),
            XtreamCategory("__recent__", "RECENT SEARCH", recentCount),
        )
    }


    /**
     * Empties the cached and displayed streams so the previous category's tiles disappear while
     * the new one loads. allChannels is kept. Clearing the Coil memory cache is wrapped in
     * runCatching, so a failure there does not stop the switch.
     */
    private fun clearCategoryContentForSwitch() {
        categoryStreamCache = emptyList()
        displayedCount = 0
        _uiState.value = _uiState.value.copy(
            channels = emptyList(),
            hasMoreChannels = false,
            isLoadingMore = false,
        )
        runCatching {
            Coil.imageLoader(getApplication()).memoryCache?.clear()
        }
    }

    /**
     * Starts one async counter per category inside coroutineScope, and awaitAll returns the
     * results in input order. If any counter throws, the scope cancels the others and the
     * exception reaches the caller.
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

    /**
     * Each count is the larger of the counter's result and knownCounts for that id. For example, a
     * counter result of 12 with a known count of 20 gives 20, and an id missing from knownCounts
     * counts as 0.
     */
    private suspend fun countVodCategoriesPerFolder(
        portal: UserPortal,
        categories: List<XtreamCategory>,
        knownCounts: Map<String, Int> = emptyMap(),
    ): List<XtreamCategory> {
        val counted = countCategoriesInParallel(portal, categories) { category ->
            VodCategoryCounter(portal)(category.id)
        }
        return counted.map { category ->
            category.copy(count = maxOf(category.count, knownCounts[category.id] ?: 0))
        }
    }

    /**
     * Passes null as the category argument for the whole-hub list. Hub ids other than the three
     * known ones yield an empty list without a network call.
     */
    private suspend fun fetchAllStreamsForHub(portal: UserPortal, hubCatId: String): List<IptvStream> =
        when (hubCatId) {
            "live" -> XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password, null)
            "vod" -> XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password, null)
            "series" -> XtreamApi.getSeriesStreams(portal.serverUrl, portal.username, portal.password, null)
            else -> emptyList()
        }

    /**
     * Reads the whole response body as text on the IO dispatcher. Connection or read errors are
     * thrown to the caller.
     */
    private suspend fun fetchText(url: String): String = withContext(Dispatchers.IO) {
        URL(url).readText()
    }


    /**
     * Tries the Room stream cache first and calls the server only when the cache has no rows. The
     * result and any error are applied only if this category is still selected, so a late response
     * for a category the user has already left is dropped. CancellationException is rethrown so
     * that a cancelled load is not shown as an error.
     */
    private suspend fun fetchXtreamStreams(portal: UserPortal, category: XtreamCategory, hub: String) {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null, selectedCategory = category)
        try {
            val cached = loadCachedStreams(portal.id, hub, category.id)
            val streams = cached ?: streamsForCategory(portal, category, hub)
            if (_uiState.value.selectedCategory?.id == category.id)
                applyCategorySelection(category, streams, hub, isPaginatedHub(hub))
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            Log.e("PlaylistVM", "Stream fetch failed: ${category.name}", e)
            if (_uiState.value.selectedCategory?.id == category.id)
                _uiState.value = _uiState.value.copy(isLoading = false, error = networkErrorMessage(e))
        }
    }

    /**
     * Chooses the favorites set from the current hub. "vod" and "movie" share the VOD set,
     * "series" has its own, and every other value, including a blank hub, falls back to live.
     */
    private val favoritesFlow: MutableStateFlow<Set<String>> get() =
        when (currentHubCatId.lowercase()) {
            "vod", "movie" -> _favoritesVod
            "series" -> _favoritesSeries
            else -> _favoritesLive
        }

    /**
     * Returns true when at least one real category has a positive count. loadForPortal treats this
     * as proof that a loaded hub need not be fetched again.
     */
    private fun hasValidServerCategoryCounts(): Boolean {
        // Synthetic categories (favourites, recent, downloaded, recently added) carry no server counts.
        val real = _uiState.value.categories.filter {
            it.id !in setOf("__favorites__", "__recent__", "__downloaded__", "recently_added", "recently_added_series")
        }
        return real.isNotEmpty() && real.any { it.count > 0 }
    }

    /**
     * The comparison ignores case, so "LIVE" and "live" are treated as the same hub.
     */
    private fun isLiveHub(hub: String = currentHubCatId) = hub.lowercase() == "live"
    private fun isSeriesHub(hub: String = currentHubCatId) = hub.lowercase() == "series"

    /**
     * Defined as the exact negation of isTvDevice, so a device counts as mobile exactly when it
     * lacks the leanback feature.
     */
    private fun isMobileDevice(): Boolean =
        !getApplication<android.app.Application>().packageManager
            .hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)

    /**
     * Membership in this set is what switches a hub to batched display and loadMoreChannels.
     */
    private fun isPaginatedHub(hub: String = currentHubCatId) =
        hub.lowercase() in setOf("vod", "movie", "series")
    private fun isTvDevice(): Boolean =
        getApplication<android.app.Application>().packageManager
            .hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)

    private fun isVodHub(hub: String = currentHubCatId) =
        hub.lowercase() in setOf("vod", "movie")

    /**
     * Loads the first real category. It expects the caller to have just selected that same
     * category, because the check below drops the load as soon as the selection differs. The
     * coroutine is launched outside categoryLoadJob, so cancelling that job does not stop it, and
     * the selection check is what keeps it from overwriting a newer choice.
     */
    internal fun launchFirstCategoryLoad(portal: UserPortal, hub: String, categories: List<XtreamCategory>) {
        // First category that is not one of the synthetic ones.
        val firstCat = categories.firstOrNull {
            it.id !in listOf("__favorites__", "__recent__", "__downloaded__", "recently_added", "recently_added_series")
        } ?: return
        viewModelScope.launch {
            val cached = loadCachedStreams(portal.id, hub, firstCat.id)
            if (_uiState.value.selectedCategory?.id != firstCat.id) return@launch
            if (cached != null) applyCategorySelection(firstCat, cached, hub, isPaginatedHub(hub))
            else fetchXtreamStreams(portal, firstCat, hub)
        }
    }

    /**
     * Zero rows map to null, so a category cached as empty sends the caller to the server again
     * rather than showing an empty list.
     */
    private suspend fun loadCachedStreams(portalId: String, hub: String, categoryId: String): List<IptvStream>? =
        withContext(Dispatchers.IO) {
            val rows = AppDatabase.getInstance(getApplication()).streamCacheDao()
                .getByCategory(portalId, hub, categoryId)
            if (rows.isEmpty()) null else rows.map { it.toIptvStream() }
        }

    /**
     * For M3U portals, serverUrl is the playlist address, and logo URLs are resolved against it.
     */
    internal suspend fun loadM3u(portal: UserPortal, hub: String) {
        try {
            val raw = fetchText(portal.serverUrl)
            val parsed = M3uParser.INSTANCE.parse(raw).map { s ->
                s.copy(logoUrl = StreamImageUrl.resolve(s.logoUrl, portal.serverUrl))
            }

            // The "epg" hub keeps every parsed stream; other hubs keep only the groups
            // applyHubCategory matches.
            val filtered = if (hub != "epg") applyHubCategory(parsed, hub) else parsed

            // Streams without a group are counted under "General".
            val categories = filtered
                .map { it.group.ifBlank { "General" } }
                .groupBy { it }
                .map { (group, items) ->
                    XtreamCategory(id = group, name = group, count = items.size)
                }

            // groupBy keeps first-appearance order. Streams grouped as ["News", "", "News"]
            // therefore give News with count 2 first, then General with count 1, and News becomes
            // selected.
            val selectedCategory = categories.firstOrNull()
            val selectedStreams =
                if (selectedCategory != null) filtered.filter { it.group.ifBlank { "General" } == selectedCategory.id } else filtered

            // allChannels keeps every filtered stream across all groups, so selectCategory's M3U
            // branch can later filter a group out of it. Only the selected group becomes the
            // pagination cache.
            resetPagination(selectedStreams)
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isLoadingMore = false,
                categories = categories,
                selectedCategory = selectedCategory,
                allChannels = filtered,
                hasMoreChannels = false,
            )
            if (isPaginatedHub(hub)) publishPaginatedChannels()
            else _uiState.value = _uiState.value.copy(channels = selectedStreams)
        } catch (error: Throwable) {
            // Any failure in download, parse or state building ends the load with the error's
            // message, or the fallback text when the message is null.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = error.localizedMessage ?: "Failed to load playlist",
            )
        }
    }


    /**
     * Loads categories using cache-first strategy:
     * 1. Show cached categories if not forcing reload
     * 2. Fetch fresh categories from API and replace the cache
     * 3. If reload: update in-place without resetting selection
     * 4. Otherwise: auto-select first category, fetch first page
     */
    private suspend fun loadXtreamCategories(portal: UserPortal, type: String, forceReload: Boolean = false) {
        // The DAO is used on the IO dispatcher both for the first cache read and for the final
        // replace.
        val db = AppDatabase.getInstance(getApplication())
        val categoryDao = db.categoryCacheDao()

        val cachedEntities = withContext(Dispatchers.IO) {
            categoryDao.getCategories(portal.id, type)
        }
        // Cached ids are turned back into server category ids before keying the count lookup.
        val cachedCountMap = cachedEntities.associate { it.toXtreamCategory().id to it.count }

        // Show cached categories immediately (skip if forcing reload)
        if (!forceReload && cachedEntities.isNotEmpty()) {
            val cachedCategories = cachedEntities.map { it.toXtreamCategory() }
            showCachedCategories(portal, type, cachedCategories)
            // Immediately start loading the first category's content from cache
            launchFirstCategoryLoad(portal, type, cachedCategories)
        }

        try {
            // Fetch fresh categories from API
            val freshCategories = when (type) {
                "live" -> XtreamApi.getLiveCategories(portal.serverUrl, portal.username, portal.password)
                "vod" -> XtreamApi.getVodCategories(portal.serverUrl, portal.username, portal.password)
                "series" -> XtreamApi.getSeriesCategories(portal.serverUrl, portal.username, portal.password)
                else -> emptyList()
            }

            // Each category takes the largest of the server, cached and on-screen counts. A server
            // count of 0, a cached count of 120 and an on-screen count of 118 give 120, so a
            // server that reports no counts does not wipe known ones.
            val currentUiCountMap = _uiState.value.categories.associate { it.id to it.count }
            val updatedCategories = freshCategories.map { category ->
                val cachedCount = cachedCountMap[category.id] ?: 0
                val uiCount = currentUiCountMap[category.id] ?: 0
                val selectedCount = maxOf(category.count, cachedCount, uiCount)
                category.copy(count = selectedCount)
            }

            // Pre-load download count on mobile devices
            val isSeriesType = type == "series"
            // This count is read on the calling dispatcher and only on mobile devices; TV devices
            // record 0.
            lastDownloadedCount = if (isMobileDevice()) {
                AppDatabase.getInstance(getApplication()).downloadedMovieDao()
                    .countByType(isSeriesType)
            } else 0

            // Add local virtual folders:
            // - Downloaded Content: mobile Pro users only
            val folders = buildList {
                if (isMobileDevice() && ProStatusManager.INSTANCE.isProActive().value) {
                    add(XtreamCategory("__downloaded__", "Downloads", lastDownloadedCount))
                }
            }
            // The finished list puts the virtual folders first, then the server categories in
            // server order.
            val finalCategories = buildVirtualFolders(type, folders) + updatedCategories

            // Taken from the server list only, so the default selection is never a virtual folder.
            val firstCategory = updatedCategories.firstOrNull()
            withContext(Dispatchers.IO) {
                // The cache receives the merged counts, so the next cached display starts from the
                // highest count seen so far.
                categoryDao.replaceCategories(portal.id, type, updatedCategories)
            }

            // The refresh path keeps the current selection and its channels untouched and starts
            // no new category load, because loadForPortalBody has already launched one from the
            // cached categories.
            if (forceReload) {
                val preservedCategory = _uiState.value.selectedCategory ?: firstCategory
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    categories = finalCategories,
                    selectedCategory = preservedCategory,
                    error = null
                )
            } else {
                // The fresh path clears channels and then loads the first category. When cached
                // entries were shown above, this is the second launch for that same category.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    categories = finalCategories,
                    selectedCategory = firstCategory,
                    allChannels = emptyList(),
                    channels = emptyList(),
                    hasMoreChannels = false,
                    isLoadingMore = false
                )
                if (firstCategory != null) {
                    launchFirstCategoryLoad(portal, type, updatedCategories)
                }
            }
        } catch (error: Throwable) {
            // The error is shown only when nothing cached was on screen; otherwise the cached
            // categories stay and only the spinner stops.
            if (cachedEntities.isEmpty()) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = error.localizedMessage ?: "Failed to load categories"
                )
            } else {
                // We already have cached data displayed — just clear the loading spinner
                _uiState.value = _uiState.value.copy(
                    isLoading = false
                )
            }
        }
    }

    private fun networkErrorMessage(error: Throwable): String {
        // Null or blank messages fall back to the generic retry text.
        return error.message?.takeUnless { it.isBlank() } ?: "Failed to load category, please try again"
    }


    // Refreshes the cached categories, taking the highest of stream count, reported count and previously cached count.
    private suspend fun prefetchCategories(portal: UserPortal, type: String) {
        try {
            val dao = AppDatabase.getInstance(getApplication()).categoryCacheDao()
            // Previous counts are keyed by server category id, the same way loadXtreamCategories
            // builds its map.
            val prevCounts = dao.getByPortalAndType(portal.id, type)
                .associate { it.toXtreamCategory().id to it.count }
            // An unknown type leaves the whole function here without touching the cache.
            val categories = when (type) {
                "live" -> XtreamApi.getLiveCategories(portal.serverUrl, portal.username, portal.password)
                "vod" -> XtreamApi.getVodCategories(portal.serverUrl, portal.username, portal.password)
                "series" -> XtreamApi.getSeriesCategories(portal.serverUrl, portal.username, portal.password)
                else -> return
            }
            // One whole-hub call, made with no category argument, so the per-category counts below
            // can be derived from real streams.
            val streams = when (type) {
                "live" -> XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password)
                "vod" -> XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password)
                "series" -> XtreamApi.getSeriesStreams(portal.serverUrl, portal.username, portal.password)
                else -> return
            }
            // The counts come from PrefetchCategoriesGrouping and are looked up by category id; a
            // category with no entry counts as 0.
            val streamCounts = PrefetchCategoriesGrouping(streams).eachCount()
            val mergedCategories = categories.map { cat ->
                val streamCount = streamCounts[cat.id] ?: 0
                val categoryCount = cat.count
                val prevCount = prevCounts[cat.id] ?: 0
                // Takes the highest of the three counts. For example, 0 streams, a reported 35 and
                // a cached 40 give 40.
                cat.copy(count = maxOf(streamCount, categoryCount, prevCount))
            }
            // The old rows for this portal and type are removed before the merged list is written.
            dao.deleteByPortalAndType(portal.id, type)
            dao.insertAll(mergedCategories.map { it.toCacheEntity(portal.id, type) })
        } catch (_: Exception) {}
    }

    /**
     * The list is recomputed on every call, so the latest sort flag and query always apply to the
     * current cache.
     */
    private fun processedCategoryStreams(): List<IptvStream> =
        applySortAndSearch(categoryStreamCache, _uiState.value.sortAlphabetically, _uiState.value.searchQuery)

    private fun publishPaginatedChannels(resetScroll: Boolean = false) {
        val processed = processedCategoryStreams()
        // The clamp keeps the count within the list. After a search narrows 130 streams to 12, a
        // count of 50 becomes 12 and hasMoreChannels turns false.
        displayedCount = displayedCount.coerceAtMost(processed.size)
        _uiState.value = _uiState.value.copy(
            channels = processed.take(displayedCount),
            hasMoreChannels = displayedCount < processed.size,
            isLoadingMore = false,
            resetListScroll = resetScroll
        )
    }

    private fun publishSectionSearchResults(query: String, results: List<IptvStream>, isDone: Boolean) {
        // The server already matched the query, so the results pass through with an empty query
        // and only the sort flag.
        val processed = applySortAndSearch(results, _uiState.value.sortAlphabetically, "")
        // Only a finished search can report "no results"; batches still arriving never do.
        val hasResults = !isDone || processed.isNotEmpty()
        // Paginated hubs show only the first batch of results. loadMoreChannels pages through
        // categoryStreamCache, not through these results.
        if (isPaginatedHub()) {
            displayedCount = batchSize().coerceAtMost(processed.size)
            _uiState.value = _uiState.value.copy(
                channels = processed.take(displayedCount),
                hasMoreChannels = displayedCount < processed.size,
                resetListScroll = false,
                searchQuery = query,
                noResultsFound = !hasResults
            )
        } else if (isLiveHub()) {
            _uiState.value = _uiState.value.copy(
                channels = processed,
                allChannels = processed,
                searchQuery = query,
                noResultsFound = !hasResults
            )
        } else {
            _uiState.value = _uiState.value.copy(
                channels = processed,
                searchQuery = query,
                noResultsFound = !hasResults
            )
        }
    }

    /**
     * Only the Downloads, Favorites and Recent counts are refreshed; every other category keeps
     * its count.
     */
    private fun rebuildCategoriesWithCurrentCounts() {
        val favCount = favoritesFlow.value.size
        val recentCount = _recentIds.value.size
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

    /**
     * The Recently Added folder is listed with a count of 50, and only the vod/movie and series
     * hubs get it.
     */
    private fun recentlyAddedVirtualFolder(hubId: String = currentHubCatId): List<XtreamCategory> = when {
        isVodHub(hubId) -> listOf(XtreamCategory(RECENTLY_ADDED_ID, "⭐ Recently Added", 50))
        isSeriesHub(hubId) -> listOf(XtreamCategory(RECENTLY_ADDED_SERIES_ID, "⭐ Recently Added", 50))
        else -> emptyList()
    }


    /**
     * Rebuilds the virtual folders in Xtream mode only, and only once a hub is set. All synthetic
     * folders are removed and built again, so Downloads appears or disappears with the current
     * device type and pro status.
     */
    internal fun refreshDownloadsVirtualFolder() {
        val s = _uiState.value
        val hubCatId = currentHubCatId
        if (!s.isXtreamMode || hubCatId.isNullOrBlank()) return
        val hubIsSeries = hubCatId == "series"
        val showDownloads = isMobileDevice() && ProStatusManager.INSTANCE.isProActive().value == true
        viewModelScope.launch {
            val dlCount = if (!showDownloads) 0
                else withContext(Dispatchers.IO) {
                    // The database count runs on the IO dispatcher; when Downloads is hidden the
                    // count is 0 without a query.
                    AppDatabase.getInstance(getApplication()).downloadedMovieDao().countByType(hubIsSeries)
                }
            lastDownloadedCount = dlCount

            val downloadedFolder = if (showDownloads)
                listOf(XtreamCategory("__downloaded__", "Downloads", lastDownloadedCount))
            else
                emptyList()
            val catsWithoutSpecial = _uiState.value.categories.filter { cat ->
                cat.id !in setOf("__downloaded__","__favorites__","__recent__","recently_added","recently_added_series")
            }
            val virtualFolders = buildVirtualFolders(currentHubCatId, downloadedFolder)
            val currentSel = _uiState.value.selectedCategory
            // When Downloads is selected but no longer shown, selection moves to the first real
            // category or, failing that, to the last virtual folder (Recent). For a real category,
            // its channels are taken from allChannels by group name, with blank groups read as
            // "General".
            if (currentSel?.id == "__downloaded__" && !showDownloads) {
                // The downloads folder went away while selected: fall back to another category
                val firstCat = catsWithoutSpecial.firstOrNull()
                    ?: virtualFolders.lastOrNull()
                _uiState.value = _uiState.value.copy(
                    categories      = virtualFolders + catsWithoutSpecial,
                    selectedCategory= firstCat,
                    channels        = if (firstCat != null && firstCat.id !in setOf("__downloaded__","__favorites__","__recent__","recently_added","recently_added_series"))
                        _uiState.value.allChannels.filter { it.group.ifBlank { "General" } == firstCat.id }
                    else
                        emptyList()
                )
            } else {
                _uiState.value = _uiState.value.copy(
                    categories      = virtualFolders + catsWithoutSpecial
                )
            }
        }
    }

    /**
     * For a paginated hub, 130 streams start at 50 displayed; for any other hub, all 130 are
     * displayed.
     */
    private fun resetPagination(newCache: List<IptvStream>) {
        categoryStreamCache = newCache
        displayedCount = if (isPaginatedHub()) batchSize() else newCache.size
    }

    /** Reset pagination and reload from scratch after search or sort change */
    private fun resetSearchFromClear() {
        // Ends the section search and clears the query. The paginated and live branches rebuild
        // from categoryStreamCache, while the other branch re-sorts allChannels.
        val s   = _uiState.value
        if (isPaginatedHub()) {
            displayedCount = batchSize()
            _uiState.value = _uiState.value.copy(isSectionSearching = false, searchQuery = "")
            publishPaginatedChannels()
        } else if (isLiveHub()) {
            val result = applySortAndSearch(categoryStreamCache, s.sortAlphabetically, "")
            _uiState.value = _uiState.value.copy(isSectionSearching = false, searchQuery = "", channels = result, allChannels = result)
        } else {
            val result = applySortAndSearch(s.allChannels, s.sortAlphabetically, "")
            _uiState.value = _uiState.value.copy(isSectionSearching = false, searchQuery = "", channels = result)
        }
    }

    /** Server search over the categories of the current section.
     *  Batches are only published while the trimmed search query still matches. */
    private suspend fun runSectionSearch(query: String, qClean: String) {
        // Without a loaded portal there is nothing to search, and no progress is ever published.
        val portal   = currentPortal ?: return

        // Build the category list for all-categories mode
        val virtualCatIds = setOf(
            "__favorites__", "__recent__", "__downloaded__",
            "recently_added", "recently_added_series"
        )
        // Searches every real category of the section. A virtual selection is passed as null
        // rather than as its synthetic id.
        val allRealCats = _uiState.value.categories.filter { it.id !in virtualCatIds }
        val selId       = _uiState.value.selectedCategory?.id?.takeIf { it !in virtualCatIds }

        val db = AppDatabase.getInstance(getApplication())
        // Progress batches are published only while the trimmed on-screen query still equals
        // qClean. A batch that arrives after the user has typed something else is therefore
        // dropped.
        com.garvonex.a14kplayer.data.CategorySearchEngine.searchSection(
            portal          = portal,
            hubType         = currentHubCatId,
            categories      = allRealCats,
            setupSelectedCategoryId = selId,
            query           = qClean,
            resultLimit     = 30,
            database        = db,
            onProgress      = { newItems, isDone ->
                if (_uiState.value.searchQuery.trim() == qClean) {
                    publishSectionSearchResults(query, newItems, isDone)
                }
            }
        )
    }

    /**
     * Series are keyed by series id, or url when there is none, plus name; other streams are keyed
     * by url. A series with id "812" named "X" gives "812_X". toggleFavorite builds the same key,
     * which is what lets the Favorites folder match stored keys.
     */
    private fun seriesKey(stream: IptvStream): String {
        return if (stream.isSeries)
            "${stream.seriesId ?: stream.url}_${stream.name}"
        else
            stream.url
    }

    /** Publishes the cached categories of a section, with its virtual folders in front. */
    private suspend fun showCachedCategories(portal: UserPortal, section: String, cats: List<XtreamCategory>) {
        // Sets isXtreamMode and selects the first cached category with an empty list.
        // launchFirstCategoryLoad is then expected to fill that list.
        val hubIsSeries = section == "series"
        lastDownloadedCount = if (!isMobileDevice()) 0
            else AppDatabase.getInstance(getApplication()).downloadedMovieDao().countByType(hubIsSeries)

        val showDownloads = isMobileDevice() && ProStatusManager.INSTANCE.isProActive().value == true
        val allCats = buildVirtualFolders(
            section,
            if (showDownloads) listOf(XtreamCategory("__downloaded__", "Downloads", lastDownloadedCount))
            else emptyList()
        ) + cats
        val firstCat = cats.firstOrNull()
        _uiState.value = _uiState.value.copy(
            isLoading        = false,
            isXtreamMode     = true,
            categories       = allCats,
            selectedCategory = firstCat,
            channels         = emptyList(),
            error            = null
        )
    }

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
        // category in the same hub is filtered locally with no network call. loadForPortal clears it
        // whenever a hub is loaded.
        if (bulkStreamCache.isNotEmpty()) {
            // This is an exact group match: streams with a blank group do not land in any category
            // on this path.
            return bulkStreamCache.filter { it.group == category.id }
        }
        // Any failure of the per-category call becomes null and leads to the bulk fallback. An
        // empty list counts as success and is returned as is.
        val fast = runCatching {
            when (hubCatId) {
                "live" -> XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password, category.id)
                "vod" -> XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password, category.id)
                "series" -> XtreamApi.getSeriesStreams(portal.serverUrl, portal.username, portal.password, category.id)
                else -> emptyList()
            }
        }.getOrNull()
        if (fast != null) return fast

        // Fallback: bulk-fetch + filter
        Log.w("PlaylistVM", "Per-category fetch failed for ${category.name}; falling back to bulk list")
        // If the bulk fetch also throws, the exception reaches fetchXtreamStreams, which shows the
        // error for the still-selected category.
        bulkStreamCache = fetchAllStreamsForHub(portal, hubCatId)
        return bulkStreamCache.filter { it.group == category.id }
    }


    /** Deletes a downloaded movie and refreshes the Downloaded folder if it is open. */
    fun deleteDownload(stream: IptvStream) {
        viewModelScope.launch {
            try {
                val db = AppDatabase.getInstance(getApplication())
                val dao = db.downloadedMovieDao()
                val entity = kotlinx.coroutines.withContext(Dispatchers.IO) {
                    // Looking up and deleting both run on the IO dispatcher. If no stored entity
                    // matches the stream, nothing happens.
                    dao.findByMovieKey(stream)
                } ?: return@launch
                kotlinx.coroutines.withContext(Dispatchers.IO) {
                    com.garvonex.a14kplayer.data.DownloadManager.delete(entity, dao)
                }
                // If the user is currently viewing the Downloaded folder,
                // refresh it so the deleted tile disappears immediately.
                val sel = _uiState.value.selectedCategory
                val p = currentPortal
                // Reselecting Downloads reloads its list and count from disk. Because the delete
                // runs in its own coroutine, the categoryLoadJob cancellation inside
                // selectCategory does not interrupt it.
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
        // Works only on allChannels. "recent" shows its first 50 entries, or fewer when the list
        // is shorter, and unknown pane names show the whole list.
        _selectedPane.value = pane
        val all = _uiState.value.allChannels
        val visible = when (pane) {
            "favorites" -> emptyList()
            "recent" -> all.take(minOf(50, all.size))
            else -> all
        }
        _uiState.value = _uiState.value.copy(channels = visible)
    }


    fun loadForPortal(portal: UserPortal, hubCatId: String = "live") {
        // The hub is switched before the skip check, so sorting, search and favorites follow the
        // new hub even when no reload happens.
        currentHubCatId = hubCatId
        // The load is skipped only when the same portal and hub are already loaded, channels exist
        // and the category counts look real.
        if (currentPortalId == portal.id && loadedHubCatId == hubCatId && _uiState.value.allChannels.isNotEmpty() &&
            hasValidServerCategoryCounts()
        ) return
        currentPortalId = portal.id
        loadedHubCatId = hubCatId
        currentPortal = portal
        // Clearing the bulk list here is what stops one hub's streams from answering another hub's
        // categories in streamsForCategory.
        bulkStreamCache = emptyList()  // Refresh on each hub switch

        // Cancelling first lets only one hub load write state at a time.
        categoryLoadJob?.cancel()
        categoryLoadJob = viewModelScope.launch {
            if (isPaginatedHub(hubCatId)) {
                // This child coroutine runs alongside the category load below and is cancelled
                // together with categoryLoadJob.
                launch { prefetchCategories(portal, hubCatId) }
            }
            // Cached categories first, then the server's; an M3U playlist is parsed instead.
            loadForPortalBody(portal, hubCatId)
        }
    }

    /**
     * Does nothing outside paginated hubs, while a batch is loading, or once everything is shown.
     */
    fun loadMoreChannels() {
        if (!isPaginatedHub()) return
        if (_uiState.value.isLoadingMore || !_uiState.value.hasMoreChannels) return
        val source = processedCategoryStreams()
        if (displayedCount >= source.size) {
            _uiState.value = _uiState.value.copy(hasMoreChannels = false, isLoadingMore = false)
            return
        }

        _uiState.value = _uiState.value.copy(isLoadingMore = true)
        viewModelScope.launch {
            // isLoadingMore stays true until this publish clears it, which blocks a second call in
            // between. With 100 shown and 130 available, the count becomes 130 and hasMoreChannels
            // turns false.
            displayedCount = (displayedCount + batchSize()).coerceAtMost(source.size)
            publishPaginatedChannels(false)
        }
    }

    fun loadPlaylist(url: String, contentType: String? = null) {
        // Wraps a plain playlist URL as an M3U portal so the normal load path can handle it.
        val syntheticPortal = UserPortal(
            panelType = PanelType.M3U_URL,
            serverUrl = url
        )
        // Clearing the stored id keeps the previous portal's id from satisfying loadForPortal's
        // skip check.
        currentPortalId = ""
        val hub = contentType ?: "live"
        loadForPortal(syntheticPortal, hub)
    }

    fun preFetchAllCategories(portal: UserPortal) {
        prefetchAllCategories(portal)
    }

    fun prefetchAllCategories(portal: UserPortal) {
        // Only Xtream and account portals have category APIs, so other panel types are ignored.
        if (portal.panelType != PanelType.XTREAM_CODES && portal.panelType != PanelType.ACCOUNTS) return
        // The three hubs are refreshed one after another. prefetchCategories catches its own
        // exceptions, so a failure in one hub does not stop the next.
        viewModelScope.launch(Dispatchers.IO) {
            prefetchCategories(portal, "live")
            prefetchCategories(portal, "vod")
            prefetchCategories(portal, "series")
        }
    }

    fun retry() {
        // Clearing both ids forces loadForPortal past its skip check so the current hub reloads
        // from scratch.
        val portal = currentPortal ?: return
        currentPortalId = ""
        loadedHubCatId = ""
        loadForPortal(portal, currentHubCatId)
    }

    // ── Book-keeping ──────────────────────────────────────────────────────────

    /**
     * Select a category; fetches channels for this category (paginated for Xtream, filtered for M3U).
     */
    fun selectCategory(portal: UserPortal, category: XtreamCategory) {
        // Any pending search is dropped, and the selection is written before any loader runs so
        // that their "still selected" checks compare against the new category.
        sectionSearchDebounceJob?.cancel()
        _uiState.value = _uiState.value.copy(
            selectedCategory = category, isSectionSearching = false, error = null,
        )
        categoryLoadJob?.cancel()
        // Hub in effect when the category was chosen; the loaders below keep using it.
        val hubCatId = currentHubCatId

        // Clear accumulated content when switching to a regular category inside a paginated or live hub.
        if ((isPaginatedHub(currentHubCatId) || isLiveHub(currentHubCatId)) &&
            category.id !in listOf(
                "__favorites__", "__recent__", "__downloaded__",
                "recently_added", "recently_added_series",
            )) {
            // Virtual folders keep the current content until their own loader replaces it.
            clearCategoryContentForSwitch()
        }

        // Synthetic: Downloads — always flat list from disk, rebuild count without network.
        // Passes whether the current hub is the series hub.
        if (category.id == "__downloaded__") {
            categoryLoadJob = viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isLoading = true, selectedCategory = category)
                try {
                    // The hub is read when the coroutine runs, and it decides whether downloaded
                    // series or movies are listed.
                    val isSeries = currentHubCatId == "series"
                    val downloads = withContext(kotlinx.coroutines.Dispatchers.IO) { loadDownloads(isSeries) }
                    lastDownloadedCount = downloads.size
                    val channels = downloads.map { DownloadManagerKt.toIptvStream(it) }
                    // The downloaded list becomes the pagination cache just like a server
                    // category, so sorting, search and loadMoreChannels work on it the same way.
                    resetPagination(channels)
                    _uiState.value = _uiState.value.copy(isLoading = false, allChannels = channels)
                    if (isPaginatedHub()) {
                        publishPaginatedChannels()
                    } else {
                        _uiState.value = _uiState.value.copy(channels = channels)
                    }
                    // The Downloads count now equals the number of items actually loaded.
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
            val favKeys = favoritesFlow.value
            // An empty favorites set shows an empty list without launching any load.
            if (favKeys.isEmpty()) {
                _uiState.value = _uiState.value.copy(
                    selectedCategory = category, channels = emptyList(),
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
                            bulkStreamCache = it
                        }
                    // Streams match when their seriesKey is in the favorites set, the same key
                    // format toggleFavorite stores.
                    val favChannels = allStreams.filter { seriesKey(it) in favKeys }
                    resetPagination(favChannels)
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        allChannels = favChannels,
                    )
                    if (isPaginatedHub()) publishPaginatedChannels()
                    else _uiState.value = _uiState.value.copy(channels = favChannels)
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
                        getRecentlyAddedMovies(portal)
                    }
                    // Drops the result if the user left this folder while the stored list was
                    // being read.
                    if (_uiState.value.selectedCategory?.id != "recently_added") return@launch
                    val updated = category.copy(count = stored.size)
                    // The count shown becomes the number of stored items, and the list is sorted
                    // and searched like any category.
                    applyCategorySelection(updated, stored, hubCatId, resetSearch = true)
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
                        getRecentlyAddedSeries(portal)
                    }
                    // This is the same "still selected" check as the movie folder, applied to the
                    // series folder.
                    if (_uiState.value.selectedCategory?.id != "recently_added_series") return@launch
                    val updated = category.copy(count = stored.size)
                    applyCategorySelection(updated, stored, hubCatId, resetSearch = true)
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
            // Only URLs present in allChannels are shown, in the order of the recent list. Recent
            // ids [u3, u9] with only u3 loaded show just u3. categoryStreamCache is not changed
            // here.
            val recentUrls = _recentIds.value
            val channelMap = _uiState.value.allChannels.associateBy { it.url }
            val recentChannels = recentUrls.mapNotNull { channelMap[it] }
            _uiState.value = _uiState.value.copy(
                isLoading = false, channels = recentChannels,
            )
            return
        }

        categoryLoadJob = viewModelScope.launch {
            try {
                val isXtreamMode = _uiState.value.isXtreamMode
                // Xtream mode loads from the stream cache or the server. M3U mode works only on
                // the already parsed allChannels.
                if (isXtreamMode) {
                    fetchXtreamStreams(portal, category, hubCatId)
                } else {
                    // M3U mode
                    val allChannels = _uiState.value.allChannels.filter { it.group.ifBlank { "General" } == category.id }
                    val filtered = applySortAndSearch(
                        allChannels, _uiState.value.sortAlphabetically, _uiState.value.searchQuery
                    )
                    // The cache holds the already filtered list, and publishPaginatedChannels
                    // applies sort and search to it once more.
                    resetPagination(filtered)
                    _uiState.value = _uiState.value.copy(isLoading = false)
                    if (isPaginatedHub(hubCatId)) {
                        publishPaginatedChannels()
                    } else {
                        _uiState.value = _uiState.value.copy(channels = filtered)
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) { throw e
            } catch (e: Exception) {
                Log.e("PlaylistVM", "Category select failed: ${category.name}", e)
                _uiState.value = _uiState.value.copy(isLoading = false, error = networkErrorMessage(e))
            }
        }
    }


    fun submitSearch(query: String) {
        // The query is trimmed before checking its length, so "a " counts as one character and
        // clears the search instead.
        val q = query.trim()
        sectionSearchDebounceJob?.cancel()

        if (q.length < 2) {
            resetSearchFromClear()
            return
        }

        // Xtream mode searches the server at once, with no debounce; other modes filter locally.
        if (currentPortal != null && _uiState.value.isXtreamMode) {
            beginSectionSearchUi(query)
            sectionSearchDebounceJob = viewModelScope.launch {
                try {
                    runSectionSearch(query, q)
                } finally {
                    // Only clear the loading flag if this search is still the current one
                    if (isActive && _uiState.value.searchQuery.trim() == q) {
                        // The loading flag is cleared only when this search was not cancelled and
                        // its query is still the current one, so a newer search keeps its own
                        // state.
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }
                }
            }
        } else {
            _uiState.value = _uiState.value.copy(searchQuery = query, isLoading = false)
            applyLocalSearchFilter(query)
        }
    }

    fun updateSearch(query: String) {
        val q = query.trim()
        sectionSearchDebounceJob?.cancel()

        if (q.length < 2) {
            resetSearchFromClear()
            return
        }

        if (currentPortal == null || !_uiState.value.isXtreamMode) {
            // On TV devices typing only stores the query; nothing is filtered until submitSearch
            // runs.
            if (isTvDevice()) {
                _uiState.value = _uiState.value.copy(searchQuery = query, isLoading = false)
                return
            }
            _uiState.value = _uiState.value.copy(isLoading = false)
            applyLocalSearchFilter(query)
            return
        }

        // The same rule holds in Xtream mode: on TV devices the server search starts only from
        // submitSearch.
        if (isTvDevice()) {
            _uiState.value = _uiState.value.copy(searchQuery = query, isLoading = false)
            return
        }

        _uiState.value = _uiState.value.copy(searchQuery = query)
        // Each keystroke cancels the previous job, so only a query left unchanged for 600 ms
        // reaches the server.
        sectionSearchDebounceJob = viewModelScope.launch {
            // Debounce typing before hitting the portal
            delay(600)
            // This re-check covers a query that changed during the delay without this job being
            // cancelled.
            if (!isActive || _uiState.value.searchQuery.trim() != q) return@launch
            beginSectionSearchUi(query)
            try {
                runSectionSearch(query, q)
            } finally {
                if (isActive && _uiState.value.searchQuery.trim() == q) {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }
        }
    }

    fun toggleFavorite(stream: IptvStream) {
        // This is the same key formula as seriesKey, so toggled items match what the Favorites
        // folder filters on.
        val streamKey = if (stream.isSeries) "${stream.seriesId ?: stream.url}_${stream.name}" else stream.url

        val current = favoritesFlow.value.toMutableSet()
        if (current.contains(streamKey)) {
            current.remove(streamKey)
        } else {
            current.add(streamKey)
        }

        // A new immutable set is assigned so StateFlow collectors receive a changed value.
        favoritesFlow.value = current.toSet()
        // Folder counts are rebuilt on the main dispatcher, and the set is saved under the current
        // hub name, or "live" when the hub is blank.
        viewModelScope.launch(Dispatchers.Main) { rebuildCategoriesWithCurrentCounts() }
        viewModelScope.launch(Dispatchers.IO) {
            settingsPreferences.saveFavorites(if (currentHubCatId.isBlank()) "live" else currentHubCatId, favoritesFlow.value)
        }
    }

    fun toggleSort() {
        val newSort = !_uiState.value.sortAlphabetically
        // Paginated hubs return to one batch so the re-sorted list starts again from the top.
        if (isPaginatedHub()) {
            displayedCount = batchSize()
            _uiState.value = _uiState.value.copy(sortAlphabetically = newSort)
            publishPaginatedChannels()
        } else if (isLiveHub()) {
            val sorted = applySortAndSearch(categoryStreamCache, newSort, _uiState.value.searchQuery)
            _uiState.value = _uiState.value.copy(
                allChannels = if (_uiState.value.isXtreamMode) sorted else _uiState.value.allChannels,
                channels = sorted,
                sortAlphabetically = newSort,
            )
        } else {
            // Other hubs re-sort allChannels into channels and leave allChannels as it was.
            val sorted = applySortAndSearch(_uiState.value.allChannels, newSort, _uiState.value.searchQuery)
            _uiState.value = _uiState.value.copy(channels = sorted, sortAlphabetically = newSort)
        }
    }

    private suspend fun loadForPortalBody(
    portal: UserPortal,
    hubCategoryId: String,
) {
    when (portal.panelType) {
        // Both panel types use the Xtream category APIs and share the category cache.
        PanelType.XTREAM_CODES, PanelType.ACCOUNTS -> {
            val cacheDao = AppDatabase.getInstance(getApplication()).categoryCacheDao()

            // The cached categories are read on the IO dispatcher before anything is shown.
            val cachedEntities =
                withContext(Dispatchers.IO) { getCachedCategoryEntities(cacheDao, portal, hubCategoryId) }

            if (cachedEntities.isEmpty()) {
                // This replaces the whole state, so fields such as isPro, sortAlphabetically and
                // searchQuery go back to PlaylistUiState's defaults.
                _uiState.value = PlaylistUiState(isLoading = true, isXtreamMode = true)
                loadXtreamCategories(portal, hubCategoryId)
            } else {
                // Show the cached categories first, then refresh them from the server
                val cachedCategories = cachedEntities.map { it.toXtreamCategory() }
                // The cached categories and their first category's content appear first. The
                // server refresh then runs with forceReload, so the selection made from the cache
                // is kept.
                showCachedCategories(portal, hubCategoryId, cachedCategories)
                launchFirstCategoryLoad(portal, hubCategoryId, cachedCategories)
                loadXtreamCategories(portal, hubCategoryId, forceReload = true)
            }
        }
        PanelType.M3U_URL -> {
            // This also resets every state field before the playlist download starts, including
            // isXtreamMode.
            _uiState.value = PlaylistUiState(isLoading = true)
            loadM3u(portal, hubCategoryId)
        }
    }
}
}
