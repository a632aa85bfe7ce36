/*
 * Finds the download for a stream by trying its file path, then its tvg id, then its full URL. The
 * first match is returned.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.DownloadedMovieDao

private class DownloadedMovieLookup(
    private val dao: DownloadedMovieDao,
    private val stream: IptvStream
) {
    suspend operator fun invoke(): DownloadedMovie? {
        val filePath = stream.url.removePrefix("file://")
        dao.getByFilePath(filePath)?.let { return it }

        val id = stream.tvgId.takeIf { it.isNotBlank() } ?: ""
        dao.getById(id)?.let { return it }

        return dao.getByUrl(stream.url)
    }
}

/**
 * The download behind a catalogue stream, or null.
 */
internal suspend fun DownloadedMovieDao.findByMovieKey(stream: IptvStream): DownloadedMovie? =
    DownloadedMovieLookup(this, stream)()
