/*
 * Stores notifications: getAllFlow and unreadCountFlow are flows to collect, and the suspend
 * methods insert, mark read or delete.
 */
package com.garvonex.a14kplayer.data.db

import kotlinx.coroutines.flow.Flow

interface NotificationDao {
    fun getAllFlow(): Flow<List<NotificationEntity>>

    suspend fun insert(notificationEntity: NotificationEntity)

    suspend fun markAllRead()

    suspend fun markRead(id: Int)

    suspend fun deleteAll()

    suspend fun delete(id: Int)

    fun unreadCountFlow(): Flow<Int>
}
