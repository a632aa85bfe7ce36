package com.garvonex.a14kplayer.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PlaylistViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(PlaylistUiState())

    private val settingsPreferences: SettingsPreferences

    private var currentPortal: UserPortal? = null
    private var displayedCount = 0
    private var categoryStreamCache: List<IptvStream> = emptyList()
    private var currentHubCatId = ""
    private var sectionSearchDebounceJob: Job? = null

    fun submitSearch(query: String) {
        val q = query.trim()
        // Cancel any pending search first so a stale result cannot overwrite this one.
        sectionSearchDebounceJob?.cancel()

        // Trimmed queries under two characters clear the search instead of running it.
        if (q.length < 2) {
            resetSearchFromClear()
            return
        }

        if (currentPortal != null && _uiState.value.isXtreamMode) {
            beginSectionSearchUi(query)
            sectionSearchDebounceJob = viewModelScope.launch {
                try {
                    runSectionSearch(query, q)
                } finally {
                    // Only clear the loading flag if this search is still the current one
                    if (isActive && _uiState.value.searchQuery.trim() == q) {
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
            if (isTvDevice()) {
                _uiState.value = _uiState.value.copy(searchQuery = query, isLoading = false)
                return
            }
            _uiState.value = _uiState.value.copy(isLoading = false)
            applyLocalSearchFilter(query)
            return
        }

        // On TV nothing is searched while typing; only the query is stored until submitSearch
        // runs.
        if (isTvDevice()) {
            _uiState.value = _uiState.value.copy(searchQuery = query, isLoading = false)
            return
        }

        _uiState.value = _uiState.value.copy(searchQuery = query)
        sectionSearchDebounceJob = viewModelScope.launch {
            // Debounce typing before hitting the portal
            delay(600)
            // Drops the search if the query changed during the 600 ms wait.
            if (!isActive || _uiState.value.searchQuery.trim() != q) return@launch
            beginSectionSearchUi(query)
            try {
                runSectionSearch(query, q)
            } finally {
                // Only the current search may clear the loading flag, so a cancelled or superseded
                // one leaves it set for the newer search.
                if (isActive && _uiState.value.searchQuery.trim() == q) {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }
        }
    }

    fun toggleFavorite(stream: IptvStream) {
        // Series are keyed by seriesId (or url when it is null) plus name; everything else is
        // keyed by url alone.
        val streamKey = if (stream.isSeries()) "${stream.seriesId ?: stream.url}_${stream.name}" else stream.url

        val current = favoritesFlow.value.toMutableSet()
        if (current.contains(streamKey)) {
            current.remove(streamKey)
        } else {
            current.add(streamKey)
        }

        favoritesFlow.value = current.toSet()
        viewModelScope.launch(Dispatchers.Main) { rebuildCategoriesWithCurrentCounts() }
        viewModelScope.launch(Dispatchers.IO) {
            // Favorites are saved per hub category; a blank category id is saved under "live".
            settingsPreferences.saveFavorites(if (currentHubCatId.isBlank()) "live" else currentHubCatId, favoritesFlow.value)
        }
    }

    fun toggleSort() {
        val newSort = !_uiState.value.sortAlphabetically
        if (isPaginatedHub()) {
            // Re-sorting restarts paging from one batch.
            displayedCount = batchSize()
            _uiState.value = _uiState.value.copy(sortAlphabetically = newSort)
            publishPaginatedChannels()
        } else if (isLiveHub()) {
            // The live hub re-sorts the full cached category, not the already filtered list.
            val sorted = applySortAndSearch(categoryStreamCache, newSort, _uiState.value.searchQuery)
            _uiState.value = _uiState.value.copy(allChannels = sorted, paginatedChannels = sorted, sortAlphabetically = newSort)
        } else {
            val sorted = applySortAndSearch(_uiState.value.allChannels, newSort, _uiState.value.searchQuery)
            _uiState.value = _uiState.value.copy(paginatedChannels = sorted, sortAlphabetically = newSort)
        }
    }
}
