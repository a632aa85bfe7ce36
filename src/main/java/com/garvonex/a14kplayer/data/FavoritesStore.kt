package com.garvonex.a14kplayer.data

import kotlinx.coroutines.flow.MutableStateFlow

/** Favourites per hub and the recent ids, shared by every PlaylistViewModel of the process. */
object FavoritesStore {
    val liveFavs = MutableStateFlow<Set<String>>(emptySet())
    val vodFavs = MutableStateFlow<Set<String>>(emptySet())
    val seriesFavs = MutableStateFlow<Set<String>>(emptySet())
    val recentIds = MutableStateFlow<List<String>>(emptyList())
}
