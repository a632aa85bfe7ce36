package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toXtreamCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {

    private var lastDownloadedCount = 0

    private val _uiState = MutableStateFlow(PlaylistUiState())

    /**
     * Loads categories using cache-first strategy:
     * 1. Show cached categories if not forcing reload
     * 2. Fetch fresh categories from API and replace the cache
     * 3. If reload: update in-place without resetting selection
     * 4. Otherwise: auto-select first category, fetch first page
     */
    private suspend fun loadXtreamCategories(portal: UserPortal, type: String, forceReload: Boolean = false) {
        val db = AppDatabase.getInstance(getApplication())
        val categoryDao = db.categoryCacheDao()

        val cachedEntities = withContext(Dispatchers.IO) {
            categoryDao.getCategories(portal.id, type)
        }
        // Cached ids are trimmed before being used as keys for the count lookup.
        val cachedCountMap = cachedEntities.associate { it.id.trim() to it.count }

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

            val currentUiCountMap = _uiState.value.categories.associate { it.id to it.count }
            val updatedCategories = freshCategories.map { category ->
                val cachedCount = cachedCountMap[category.id] ?: 0
                val uiCount = currentUiCountMap[category.id] ?: 0
                // Keep the highest count seen among the API, the cache and the screen, so a count
                // never shrinks on refresh; API 0, cache 120 and screen 118 give 120.
                val selectedCount = maxOf(category.count, cachedCount, uiCount)
                category.copy(count = selectedCount)
            }

            // Pre-load download count on mobile devices
            val isSeriesType = type == "series"
            // Kept in a field so the Downloads folder count is ready; always 0 on non-mobile
            // devices.
            lastDownloadedCount = if (isMobileDevice()) {
                AppDatabase.getInstance(getApplication()).downloadedMovieDao()
                    .countByType(isSeriesType)
            } else 0

            // Add local virtual folders:
            // - Downloaded Content: mobile Pro users only
            val folders = buildList {
                if (isMobileDevice() && ProStatusManager.isProActive.value) {
                    add(XtreamCategory("__downloaded__", "Downloads", lastDownloadedCount))
                }
            }
            val finalCategories = buildVirtualFolders(type, folders) + updatedCategories

            // Taken from the API categories, not the final list, so a virtual folder is never
            // auto-selected.
            val firstCategory = updatedCategories.firstOrNull()
            withContext(Dispatchers.IO) {
                // Only API categories are cached; virtual folders are rebuilt on every load.
                categoryDao.replaceCategories(portal.id, type, updatedCategories)
            }

            if (forceReload) {
                // A reload keeps the user's current selection and falls back to the first category
                // only when nothing is selected.
                val preservedCategory = _uiState.value.selectedCategory ?: firstCategory
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isLoadingContent = true,
                    categories = finalCategories,
                    selectedCategory = preservedCategory,
                    error = null
                )
            } else {
                // A fresh load drops streams from any earlier category before the first category's
                // content arrives.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isLoadingContent = true,
                    categories = finalCategories,
                    selectedCategory = firstCategory,
                    liveStreams = emptyList(),
                    vodStreams = emptyList(),
                    hasMoreVodStreams = false,
                    isLoadingMoreVod = false
                )
                if (firstCategory != null) {
                    launchFirstCategoryLoad(portal, type, updatedCategories)
                }
            }
        } catch (error: Throwable) {
            // Show an error only when no cached list is on screen; otherwise leave the cached
            // categories visible.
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
        // A null or blank message falls back to the default text.
        return error.message?.takeUnless { it.isBlank() } ?: "Failed to load category, please try again"
    }

}
