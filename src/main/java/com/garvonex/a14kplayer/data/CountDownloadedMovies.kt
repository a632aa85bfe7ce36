/*
 * Counts downloaded entries for the series or movie section through the database's
 * downloaded-movie DAO.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.AppDatabase

internal suspend fun PlaylistViewModel.countDownloadedMovies(isSeriesSection: Boolean): Int =
    AppDatabase.getInstance(getApplication()).downloadedMovieDao()
        .countByType(isSeriesSection)
