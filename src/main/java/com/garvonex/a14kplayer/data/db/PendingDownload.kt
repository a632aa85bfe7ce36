package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Pending download
 */
@Entity(tableName = "pending_downloads", indices = [Index(value = ["id"]), Index(value = ["url"], unique = true)])
data class PendingDownload(
    @PrimaryKey
    val id: String,
    val url: String,
    val title: String,
    val thumbnailUrl: String,
    val isSeries: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
