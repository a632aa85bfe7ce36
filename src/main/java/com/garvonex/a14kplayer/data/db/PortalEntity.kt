package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Portal persistence — stores server address and credentials
 */
@Entity(tableName = "portals")
data class PortalEntity(
    @PrimaryKey
    val id: String,
    val panelType: String,
    val serverUrl: String,
    val username: String,
    val password: String,
    val displayName: String,
    val addedAt: Long = System.currentTimeMillis()
)
