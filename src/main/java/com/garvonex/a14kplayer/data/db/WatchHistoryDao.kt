/*
 * Watch history keyed by stream id: observeAll is a flow of the rows, and getByStreamId hands on
 * to getById.
 */
package com.garvonex.a14kplayer.data.db

import kotlinx.coroutines.flow.Flow

interface WatchHistoryDao {
    suspend fun deleteById(streamId: String)

    suspend fun getById(streamId: String): WatchHistory?

    suspend fun getByStreamId(streamId: String): WatchHistory? = getById(streamId)

    suspend fun insert(watchHistory: WatchHistory)

    fun observeAll(): Flow<List<WatchHistory>>
}
