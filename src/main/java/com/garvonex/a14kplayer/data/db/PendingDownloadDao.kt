/*
 * Pending downloads by id: insert, look up and delete; getById's result is nullable.
 */
package com.garvonex.a14kplayer.data.db

interface PendingDownloadDao {
    suspend fun deleteById(id: String)

    suspend fun getById(id: String): PendingDownload?

    suspend fun insert(download: PendingDownload)
}
