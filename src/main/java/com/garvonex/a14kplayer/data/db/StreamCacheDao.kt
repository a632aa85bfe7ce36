/*
 * Cached streams of a portal, grouped by type and category id. One category's rows or a whole type
 * can be deleted, and searchByName takes a query and a limit.
 */
package com.garvonex.a14kplayer.data.db

interface StreamCacheDao {
    suspend fun deleteByCategory(portalId: String, type: String, categoryId: String)

    suspend fun deleteByPortalAndType(portalId: String, type: String)

    suspend fun getByCategory(portalId: String, type: String, categoryId: String): List<StreamCacheEntity>

    suspend fun insertAll(items: List<StreamCacheEntity>)

    suspend fun searchByName(portalId: String, type: String, query: String, limit: Int): List<StreamCacheEntity>
}
