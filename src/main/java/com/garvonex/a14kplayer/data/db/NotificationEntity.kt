package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Stored notification
 */
@Entity(tableName = "notifications", indices = [Index(value = ["receivedAt"])])
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val fcmMessageId: String? = null,
    val title: String,
    val body: String,
    val receivedAt: Long = System.currentTimeMillis(),
    val isRead: Boolean = false
)
