/*
 * Deletes a downloaded movie's file if it exists, then removes its database row.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.DownloadedMovieDao
import java.io.File

internal class DownloadRemover(
    private val downloaded: DownloadedMovie,
    private val dao: DownloadedMovieDao
) {
    suspend operator fun invoke() {
        val file = File(downloaded.filePath)
        if (file.exists()) {
            file.delete()
        }
        // The row is deleted even when the file was already gone or could not be deleted.
        dao.delete(downloaded)
    }
}
