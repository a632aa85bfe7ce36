package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by id alone, not portalId; cachedAt defaults to construction time in epoch
 * milliseconds.
 */
@Entity(tableName = "stream_cache")
data class StreamCacheEntity(
    @PrimaryKey val id: String,
    val portalId: String,
    val type: String,
    val categoryId: String,
    val name: String,
    val url: String,
    val logoUrl: String = "",
    val group: String = "",
    val tvgId: String = "",
    val isSeries: Boolean = false,
    val seriesId: String? = null,
    val sortOrder: Int = 0,
    val cachedAt: Long = System.currentTimeMillis(),
)
