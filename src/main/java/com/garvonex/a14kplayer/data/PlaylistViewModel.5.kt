package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

// Part of PlaylistViewModel: refreshes the downloads virtual folder, resets pagination and
// search, runs section searches, builds series keys and shows cached categories.
// Used here, declared in other parts:
//   private fun batchSize(): Int
//   private fun buildVirtualFolders(s: String?, list: List<XtreamCategory>): List<XtreamCategory>
//   fun isLiveHub(s: String? = null): Boolean
//   private fun isMobileDevice(): Boolean
//   fun isPaginatedHub(s: String? = null): Boolean
//   fun publishPaginatedChannels(z: Boolean = false)
//   private fun publishSectionSearchResults(s: String, list: List<IptvStream>, z: Boolean)
//   fun applySortAndSearch(list: List<IptvStream>, sorted: Boolean, query: String): List<IptvStream> (top level)
class PlaylistViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(PlaylistUiState())

    private var currentPortal: UserPortal? = null
    private var displayedCount: Int = 0
    private var categoryStreamCache: List<IptvStream> = emptyList() // Freshly loaded category data
    private var currentHubCatId: String? = null
    private var lastDownloadedCount: Int = 0

    private fun refreshDownloadsVirtualFolder() {
        val s = _uiState.value
        val hubCatId = currentHubCatId
        // This runs only in Xtream mode with a hub open; otherwise there are no virtual folders to
        // refresh.
        if (!s.isXtreamMode || hubCatId.isNullOrBlank()) return
        val hubIsSeries = hubCatId == "series"
        val showDownloads = isMobileDevice() && ProStatusManager.isProActive().value == true
        viewModelScope.launch {
            // When Downloads is hidden the database is not queried and the count is stored as 0.
            val dlCount = if (!showDownloads) 0
                else withContext(Dispatchers.IO) {
                    AppDatabase.getInstance(getApplication()).downloadedMovieDao().countByType(hubIsSeries)
                }
            lastDownloadedCount = dlCount

            val downloadedFolder = if (showDownloads)
                listOf(XtreamCategory("__downloaded__", "Downloads", lastDownloadedCount))
            else
                emptyList()
            // Virtual folder ids are stripped before buildVirtualFolders prepends a fresh set, so
            // refreshing never duplicates them.
            val catsWithoutSpecial = _uiState.value.categories.filter { cat ->
                cat.id !in setOf("__downloaded__","__favorites__","__recent__","recently_added","recently_added_series")
            }
            val virtualFolders = buildVirtualFolders(currentHubCatId, downloadedFolder)
            val currentSel = _uiState.value.selectedCategory
            // If Downloads is selected but no longer shown, pick the first real category, or
            // failing that the last virtual folder. Channels are filtered from allChannels only
            // for a real category; a virtual one gets an empty list.
            if (currentSel?.id == "__downloaded__" && !showDownloads) {
                // The downloads folder went away while selected: fall back to another category
                val firstCat = catsWithoutSpecial.firstOrNull()
                    ?: virtualFolders.lastOrNull()
                _uiState.value = _uiState.value.copy(
                    categories      = virtualFolders + catsWithoutSpecial,
                    selectedCategory= firstCat,
                    channels        = if (firstCat != null && firstCat.id !in setOf("__downloaded__","__favorites__","__recent__","recently_added","recently_added_series"))
                        _uiState.value.allChannels.filter { it.group == firstCat.id }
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

    private fun resetPagination(newCache: List<IptvStream>) {
        categoryStreamCache = newCache
        // A paginated hub starts with one batch shown; other hubs show the whole cache at once.
        displayedCount = if (isPaginatedHub()) batchSize() else newCache.size
    }

    /** Reset pagination and reload from scratch after search or sort change */
    private fun resetSearchFromClear() {
        val s   = _uiState.value
        if (isPaginatedHub()) {
            displayedCount = batchSize()
            _uiState.value = _uiState.value.copy(isSearching = false, searchQuery = "")
            publishPaginatedChannels()
        } else if (isLiveHub()) {
            // The live hub rebuilds from categoryStreamCache and replaces allChannels too; other
            // hubs only re-sort allChannels.
            val result = applySortAndSearch(categoryStreamCache, s.sortAlphabetically, "")
            _uiState.value = _uiState.value.copy(isSearching = false, searchQuery = "", channels = result, allChannels = result)
        } else {
            val result = applySortAndSearch(s.allChannels, s.sortAlphabetically, "")
            _uiState.value = _uiState.value.copy(isSearching = false, searchQuery = "", channels = result)
        }
    }

    /** Server search over the categories of the current section.
     *  Batches are only published while the trimmed search query still matches. */
    private suspend fun runSectionSearch(query: String, qClean: String) {
        val portal   = currentPortal ?: return

        // Build the category list for all-categories mode
        val virtualCatIds = setOf(
            "__favorites__", "__recent__", "__downloaded__",
            "recently_added", "recently_added_series"
        )
        val allRealCats = _uiState.value.categories.filter { it.id !in virtualCatIds }
        // A virtual selection is passed as null, so the search covers allRealCats.
        val selId       = _uiState.value.selectedCategory?.id?.takeIf { it !in virtualCatIds }

        val db = AppDatabase.getInstance(getApplication())
        // Each batch is published only while the trimmed searchQuery still equals qClean, so
        // batches from an older search are dropped. The untrimmed query is what gets published.
        com.garvonex.a14kplayer.data.CategorySearchEngine.searchSection(
            portal          = portal,
            section         = currentHubCatId,
            allCategories   = allRealCats,
            selectedCatId   = selId,
            query           = qClean,
            batchSize       = 30,
            db              = db,
            onBatch         = { newItems, isDone ->
                if (_uiState.value.searchQuery.trim() == qClean) {
                    publishSectionSearchResults(query, newItems, isDone)
                }
            }
        )
    }

    /**
     * For series, e.g. seriesId 42 and name "Show" give "42_Show"; with no seriesId the url is
     * used instead. Other streams use the url alone.
     */
    private fun seriesKey(stream: IptvStream): String {
        return if (stream.isSeries)
            "${stream.seriesId ?: stream.url}_${stream.name}"
        else
            stream.url
    }

    /** Publishes the cached categories of a section, with its virtual folders in front. */
    private suspend fun showCachedCategories(portal: UserPortal, section: String, cats: List<XtreamCategory>) {
        val hubIsSeries = section == "series"
        // The count is read whenever the device is mobile, but the folder is shown only when Pro
        // is also active.
        lastDownloadedCount = if (!isMobileDevice()) 0
            else AppDatabase.getInstance(getApplication()).downloadedMovieDao().countByType(hubIsSeries)

        val showDownloads = isMobileDevice() && ProStatusManager.isProActive().value == true
        val allCats = buildVirtualFolders(
            section,
            if (showDownloads) listOf(XtreamCategory("__downloaded__", "Downloads", lastDownloadedCount))
            else emptyList()
        ) + cats
        // The first real category is selected, never a virtual folder. Channels start empty.
        val firstCat = cats.firstOrNull()
        _uiState.value = _uiState.value.copy(
            isLoading        = false,
            isXtreamMode     = true,
            categories       = allCats,
            selectedCategory = firstCat,
            channels         = emptyList(),
            errorMessage     = null
        )
    }
}
