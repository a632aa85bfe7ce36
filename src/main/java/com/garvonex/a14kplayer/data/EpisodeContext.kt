package com.garvonex.a14kplayer.data

/**
 * One episode of a series as the portal's get_series_info lists it; episodes are sorted by
 * episodeNum within a season.
 */
data class Episode(
    val id: String,
    val title: String,
    val episodeNum: Int,
    val season: Int,
    val plot: String,
    val duration: String,
    val containerExtension: String,
)

/**
 * The series an episode is played from: the player offers allEpisodes[currentEpisodeIndex + 1]
 * as the next episode, and builds its stream from the portal and the series fields.
 */
data class EpisodeContext(
    val portal: UserPortal,
    val allEpisodes: List<Episode>,
    val currentEpisodeIndex: Int,
    val seriesId: String?,
    val seriesTitle: String,
    val seriesPosterUrl: String,
    val group: String,
)
