/*
 * Converts between stored portal rows and UserPortal objects, giving a live portal list plus save,
 * delete and lookup calls that pass straight to the DAO.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.PortalDao
import com.garvonex.a14kplayer.data.db.PortalEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PortalRepository(database: AppDatabase) {

    private val dao = database.portalDao()

    /**
     * Each DAO emission remaps the whole row list, so collectors always receive full snapshots.
     */
    val portals: Flow<List<UserPortal>> = dao.observeAll().map { entities ->
        entities.map { it.toDomain() }
    }

    suspend fun save(portal: UserPortal) {
        dao.upsert(portal.toEntity())
    }

    suspend fun delete(id: String) {
        dao.deleteById(id)
    }

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun getById(id: String): UserPortal? = dao.getById(id)?.toDomain()

    /**
     * valueOf throws IllegalArgumentException if the stored panelType string is not an exact
     * PanelType constant name.
     */
    private fun PortalEntity.toDomain() = UserPortal(
        id = id,
        panelType = PanelType.valueOf(panelType),
        serverUrl = serverUrl,
        username = username,
        password = password,
        displayName = displayName,
    )

    private fun UserPortal.toEntity() = PortalEntity(
        id = id,
        panelType = panelType.name,
        serverUrl = serverUrl,
        username = username,
        password = password,
        displayName = displayName,
    )
}
