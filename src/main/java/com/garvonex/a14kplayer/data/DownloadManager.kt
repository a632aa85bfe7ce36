package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.DownloadedMovieDao

/** Removes a downloaded copy: its file, then its row. */
object DownloadManager {
    suspend fun delete(movie: DownloadedMovie, dao: DownloadedMovieDao) = DownloadRemover(movie, dao)()
}
