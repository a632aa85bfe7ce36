/*
 * Immutable holder for a series' display metadata, with episode lists grouped under string season
 * keys.
 */
package com.garvonex.a14kplayer.data

data class SeriesInfo(
    val title: String,
    val plot: String,
    val cast: String,
    val director: String,
    val genre: String,
    val releaseDate: String,
    val rating: String,
    val posterUrl: String,
    val backdropUrl: String,
    val seasons: Map<String, List<Episode>>
)
