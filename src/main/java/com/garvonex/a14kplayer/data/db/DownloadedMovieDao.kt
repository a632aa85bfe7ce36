/*
 * Declares database access for downloaded titles. deleteById is built on getById and delete, and
 * observeAll returns a Flow of lists instead of suspending.
 */
package com.garvonex.a14kplayer.data.db

import kotlinx.coroutines.flow.Flow

interface DownloadedMovieDao {
    /**
     * The flag matches the isSeries column: true selects series entries, false the rest.
     */
    suspend fun countByType(isSeries: Boolean): Int

    suspend fun delete(downloadedMovie: DownloadedMovie)

    /**
     * The row is looked up first, so an unknown id deletes nothing and raises no error.
     */
    suspend fun deleteById(id: String) {
        getById(id)?.let { delete(it) }
    }

    suspend fun getByFilePath(filePath: String): DownloadedMovie?

    suspend fun getById(id: String): DownloadedMovie?

    suspend fun getByType(isSeries: Boolean): List<DownloadedMovie>

    suspend fun getByUrl(url: String): DownloadedMovie?

    suspend fun insert(downloadedMovie: DownloadedMovie)

    fun observeAll(): Flow<List<DownloadedMovie>>
}
