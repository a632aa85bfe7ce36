/*
 * Saved portals: observeAll is a flow to collect, while the suspend methods count, read, upsert
 * and delete them.
 */
package com.garvonex.a14kplayer.data.db

import kotlinx.coroutines.flow.Flow

interface PortalDao {
    suspend fun count(): Int

    suspend fun deleteAll()

    suspend fun deleteById(id: String)

    suspend fun getById(id: String): PortalEntity?

    fun observeAll(): Flow<List<PortalEntity>>

    suspend fun upsert(portal: PortalEntity)
}
