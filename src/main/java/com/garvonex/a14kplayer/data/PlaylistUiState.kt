package com.garvonex.a14kplayer.data

/**
 * Every field has a default, so PlaylistUiState() is an idle, empty state with no error.
 */
data class PlaylistUiState(
    val isLoading: Boolean = false,
    val isXtreamMode: Boolean = false,
    val categories: List<XtreamCategory> = emptyList(),
    val selectedCategory: XtreamCategory? = null,
    val allChannels: List<IptvStream> = emptyList(),
    val filteredChannels: List<IptvStream> = emptyList(),
    val hasMoreChannels: Boolean = false,
    val isLoadingMore: Boolean = false,
    val searchQuery: String = "",
    val sortAlphabetically: Boolean = false,
    val isSectionSearching: Boolean = false,
    val error: String? = null
)
