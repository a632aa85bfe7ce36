package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toXtreamCategory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlaylistViewModel.loadForPortalBody(
    portal: UserPortal,
    hubCategoryId: String,
) {
    when (portal.panelType) {
        PanelType.XTREAM_CODES, PanelType.ACCOUNTS -> {
            val cacheDao = AppDatabase.getInstance(getApplication()).categoryCacheDao()

            // The cache read runs on the IO dispatcher to keep the database off the main thread.
            val cachedEntities =
                withContext(Dispatchers.IO) { getCachedCategoryEntities(cacheDao, portal, hubCategoryId) }

            // With nothing cached, the screen shows a loading state and waits for the server.
            // Otherwise cached categories appear at once.
            if (cachedEntities.isEmpty()) {
                _uiState.value = PlaylistUiState(isLoading = true)
                loadXtreamCategories(portal, hubCategoryId)
            } else {
                // Show the cached categories first, then refresh them from the server
                val cachedCategories = cachedEntities.map { toXtreamCategory(it) }
                showCachedCategories(portal, hubCategoryId, cachedCategories)
                launchFirstCategoryLoad(portal, hubCategoryId, cachedCategories)
                // The server refresh runs last, after cached categories are already shown.
                loadXtreamCategories(portal, hubCategoryId, accountsPortalsWhenEmpty = true)
            }
        }
        PanelType.M3U_URL -> {
            _uiState.value = PlaylistUiState(isLoading = true)
            loadM3u(portal, hubCategoryId)
        }
    }
}
