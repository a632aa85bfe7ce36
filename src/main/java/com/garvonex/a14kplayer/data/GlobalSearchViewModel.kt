/*
 * Holds global search state for one portal and runs at most one search coroutine at a time,
 * tracked in searchJob and cancelled by each entry point before another starts. onQueryChanged
 * debounces typed input, while searchNow starts at once; both need a portal from setPortal and
 * skip M3U_URL portals. performSearch fetches the selected tab's categories on the IO dispatcher
 * and hands them to CategorySearchEngine.searchSection. Each batch it reports is checked against
 * the current query, then written by publishTabResults into the StateFlow the UI observes.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Global search state for the selected portal, searched one tab at a time.
 */
class GlobalSearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * After publishTabResults, only the selected tab's list can be non-empty, and isLoading stays
     * true while a batch is empty and not content-ready.
     */
    data class SearchUiState(
        val query: String = "",
        val selectedTab: SearchTab = SearchTab.LIVE,
        val liveResults: List<IptvStream> = emptyList(),
        val vodResults: List<IptvStream> = emptyList(),
        val seriesResults: List<IptvStream> = emptyList(),
        val isLoading: Boolean = false,
        val contentReady: Boolean = false,
        val error: String? = null
    )

    private val _uiState = MutableStateFlow(SearchUiState())
    val searchUiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    private var searchJob: Job? = null
    private var currentPortal: UserPortal? = null

    /**
     * Set from outside; on TV the result limit drops from 20 to 10 and the typing debounce grows
     * from 600 to 800 ms.
     */
    var isTV: Boolean = false

    private fun searchResultLimit(): Int = if (isTV) 10 else 20

    fun setPortal(portal: UserPortal) {
        currentPortal = portal
        if (portal.panelType == PanelType.M3U_URL) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    contentReady = false,
                    error = "Global search is not available for M3U playlists. Use Xtream Codes or Accounts."
                )
            }
        }
    }

    fun onTabChanged(tab: SearchTab) {
        // The running search stops and every list empties, but the query is kept; nothing starts a
        // search for the new tab here, so results return only after a later searchNow or
        // onQueryChanged call.
        searchJob?.cancel()
        _uiState.update {
            it.copy(
                selectedTab = tab,
                liveResults = emptyList(),
                vodResults = emptyList(),
                seriesResults = emptyList(),
                error = null
            )
        }
    }

    /** Searches right away; queries shorter than 3 characters after trimming are ignored. */
    fun searchNow(query: String) {
        val portal = currentPortal ?: return
        if (portal.panelType == PanelType.M3U_URL) return
        // The old job is cancelled even when the new query turns out too short, so a short query
        // leaves earlier results on screen but stops further updates to them.
        searchJob?.cancel()
        val trimmed = query.trim()
        if (trimmed.length < 3) return
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(query = trimmed, isLoading = true, error = null) }
            performSearch(trimmed)
        }
    }

    fun onQueryChanged(query: String) {
        val portal = currentPortal ?: return
        if (portal.panelType == PanelType.M3U_URL) return
        // The raw query is stored for display; the stale check in performSearch trims it, so "abc
        // " and "abc" count as the same query.
        _uiState.update { it.copy(query = query, error = null) }
        searchJob?.cancel()
        val trimmed = query.trim()
        // Below three characters, e.g. "ab ", all lists are cleared at once and no job is
        // launched.
        if (trimmed.length < 3) {
            _uiState.update {
                it.copy(
                    liveResults = emptyList(),
                    vodResults = emptyList(),
                    seriesResults = emptyList(),
                    isLoading = false
                )
            }
            return
        }
        searchJob = viewModelScope.launch {
            // Debounce typing before searching
            delay(if (isTV) 800L else 600L)
            if (!isActive) return@launch
            // On a phone the spinner appears only when nothing is shown yet, so current results
            // stay visible while a refined query runs; on TV it is always shown.
            if (isTV || _uiState.value.liveResults.isEmpty() && _uiState.value.vodResults.isEmpty() && _uiState.value.seriesResults.isEmpty()) {
                _uiState.update { it.copy(isLoading = true) }
            }
            performSearch(trimmed)
        }
    }

    private suspend fun performSearch(query: String) {
        val portal = currentPortal ?: return
        _uiState.update { it.copy(error = null) }
        // The tab is read once per search, so results always go to the tab that was selected when
        // it started; a tab switch cancels the job instead.
        val tab = _uiState.value.selectedTab
        val panelType = when (tab) {
            SearchTab.LIVE -> "live"
            SearchTab.MOVIES -> "vod"
            SearchTab.SERIES -> "series"
        }
        val limit = searchResultLimit()
        try {
            val categories = withContext(Dispatchers.IO) {
                when (tab) {
                    SearchTab.LIVE -> XtreamApi.getLiveCategories(portal.serverUrl, portal.username, portal.password)
                    SearchTab.MOVIES -> XtreamApi.getVodCategories(portal.serverUrl, portal.username, portal.password)
                    SearchTab.SERIES -> XtreamApi.getSeriesCategories(portal.serverUrl, portal.username, portal.password)
                }
            }
            val db = AppDatabase.getInstance(getApplication())
            // Each batch passed to the callback replaces the tab's list rather than appending to
            // it.
            CategorySearchEngine.searchSection(
                portal = portal,
                hubType = panelType,
                categories = categories,
                setupSelectedCategoryId = null,
                query = query,
                resultLimit = limit,
                database = db
            ) { results, contentReady ->
                // Drop results that belong to an outdated query
                if (_uiState.value.query.trim() != query) return@searchSection
                publishTabResults(tab, results, contentReady)
            }
        } catch (e: CancellationException) {
            // Cancellation from a newer query, a tab change or releaseForPlayback is rethrown so
            // it ends the coroutine instead of showing the failure message.
            throw e
        } catch (e: Exception) {
            // Any other error, such as a failed category request, stops the spinner but keeps the
            // results already shown.
            _uiState.update {
                it.copy(isLoading = false, error = "Search failed. Try again.")
            }
        }
    }

    private fun publishTabResults(tab: SearchTab, results: List<IptvStream>, contentReady: Boolean) {
        // An empty batch with contentReady false leaves isLoading true; an empty batch with
        // contentReady true ends loading with an empty list.
        val hasResults = contentReady || results.isNotEmpty()
        _uiState.update { s ->
            when (tab) {
                SearchTab.LIVE -> s.copy(
                    liveResults = results,
                    vodResults = emptyList(),
                    seriesResults = emptyList(),
                    isLoading = !hasResults,
                    contentReady = contentReady
                )
                SearchTab.MOVIES -> s.copy(
                    liveResults = emptyList(),
                    vodResults = results,
                    seriesResults = emptyList(),
                    isLoading = !hasResults,
                    contentReady = contentReady
                )
                SearchTab.SERIES -> s.copy(
                    liveResults = emptyList(),
                    vodResults = emptyList(),
                    seriesResults = results,
                    isLoading = !hasResults,
                    contentReady = contentReady
                )
            }
        }
    }

    /** Cancels the running search and clears all result lists. */
    fun releaseForPlayback() {
        // Nulling the job as well as cancelling it drops the reference; the query and any error
        // message are kept.
        searchJob?.cancel()
        searchJob = null
        _uiState.update {
            it.copy(
                liveResults = emptyList(),
                vodResults = emptyList(),
                seriesResults = emptyList(),
                isLoading = false,
                contentReady = false
            )
        }
    }

    fun cancelLoading() {
        releaseForPlayback()
    }

    /**
     * Unlike releaseForPlayback, this also clears the error but leaves contentReady and the job
     * reference unchanged.
     */
    fun clearResults() {
        searchJob?.cancel()
        _uiState.update {
            it.copy(
                liveResults = emptyList(),
                vodResults = emptyList(),
                seriesResults = emptyList(),
                isLoading = false,
                error = null
            )
        }
    }

    override fun onCleared() {
        // Stops any running search and empties the lists when the view model is discarded.
        releaseForPlayback()
        super.onCleared()
    }
}
