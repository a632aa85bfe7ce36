package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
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
