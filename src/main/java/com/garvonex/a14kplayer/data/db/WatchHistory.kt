/*
 * Room row in watch_history holding one stream's last playback position and duration, keyed by
 * streamId.
 */
package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * watchedAt defaults to the object's creation time in milliseconds, not the time it is written.
 */
@Entity(tableName = "watch_history")
data class WatchHistory(
    @PrimaryKey val streamId: String,
    val title: String,
    val lastPosition: Long,
    val duration: Long,
    val watchedAt: Long = System.currentTimeMillis(),
    val type: String,
    val thumbnailUrl: String = "",
    val episodeInfo: String = "",
)
