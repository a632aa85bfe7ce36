package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import com.garvonex.a14kplayer.data.XtreamCategory
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Cached category of a portal
 */
@Entity(tableName = "category_cache", indices = [Index(value = ["portalId", "type"])])
data class CategoryCacheEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val type: String,
    val portalId: String,
    val count: Int = 0,
    val cachedAt: Long = System.currentTimeMillis()
)

fun XtreamCategory.toCacheEntity(portalId: String, type: String): CategoryCacheEntity {
    // The key joins portal, type and category id. For example, "p1", "live" and "5" give
    // "p1|live|5", so equal category ids from different portals or types never replace each
    // other.
    return CategoryCacheEntity("$portalId|$type|$id", name, type, portalId, count)
}

/**
 * The server's category id is the last part of the cache key.
 */
fun CategoryCacheEntity.toXtreamCategory(): XtreamCategory =
    XtreamCategory(id.substringAfterLast('|'), name, count)
