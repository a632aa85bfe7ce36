package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import com.garvonex.a14kplayer.data.IptvStream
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

// portalId, type, categoryId, sortOrder and cachedAt are dropped in this conversion.
fun StreamCacheEntity.toIptvStream(): IptvStream =
    IptvStream(name, url, logoUrl, group, tvgId, isSeries, seriesId)

fun IptvStream.toStreamCacheEntity(portalId: String, type: String, categoryId: String, sortOrder: Int): StreamCacheEntity {
    // The cache key falls back to the stream URL when there is no usable tvgId. Example: portal
    // "p1", type "live", category "5", tvgId "bbc1" gives id "p1|live|5|bbc1". The raw tvgId is
    // stored unchanged. Two streams with the same key in one category end up as a single row.
    val streamKey = tvgId.ifBlank { url }
    return StreamCacheEntity("$portalId|$type|$categoryId|$streamKey", portalId, type, categoryId, name, url, logoUrl, group, tvgId, isSeries, seriesId, sortOrder)
}
