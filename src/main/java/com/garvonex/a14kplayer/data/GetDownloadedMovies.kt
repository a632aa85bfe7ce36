/*
 * Loads stored downloads for either the series or movie section, chosen by the flag, via the
 * downloaded-movie DAO.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.AppDatabase

internal suspend fun PlaylistViewModel.loadDownloads(isSeriesSection: Boolean): List<com.garvonex.a14kplayer.data.db.DownloadedMovie> =
    AppDatabase.getInstance(getApplication()).downloadedMovieDao()
        .getByType(isSeriesSection)
