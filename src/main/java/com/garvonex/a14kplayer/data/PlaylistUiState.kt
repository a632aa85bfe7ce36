/*
 * Holds one immutable snapshot of loading flags, Xtream categories, channel lists and selections,
 * search and sort settings, a pro flag and an optional error; every field has a default, so
 * PlaylistUiState() gives an idle, empty state.
 */
package com.garvonex.a14kplayer.data

/**
 * Every property is a val, so a changed state needs a new instance, such as one from the generated
 * copy(), which keeps all other fields.
 */
data class PlaylistUiState(
    val isLoading: Boolean = false,
    val loadingMessage: String = "",
    val isXtreamMode: Boolean = false,
    val categories: List<XtreamCategory> = emptyList(),
    val selectedCategory: XtreamCategory? = null,
    val allChannels: List<IptvStream> = emptyList(),
    val channels: List<IptvStream> = emptyList(),
    val selectedChannel: IptvStream? = null,
    val isEpgLoading: Boolean = false,
    val hasMoreChannels: Boolean = false,
    val isLoadingMore: Boolean = false,
    val searchQuery: String = "",
    val categorySearchQuery: String = "",
    val sortAlphabetically: Boolean = false,
    val isSectionSearching: Boolean = false,
    val noResultsFound: Boolean = false,
    val resetListScroll: Boolean = false,
    val isPro: Boolean = false,
    val error: String? = null
)
