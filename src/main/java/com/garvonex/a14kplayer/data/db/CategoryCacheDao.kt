/*
 * Reads and writes a portal's cached categories, keyed by portal id and a type string;
 * HubViewModel asks for "live", "vod" and "series" and sums each row's count.
 */
package com.garvonex.a14kplayer.data.db

interface CategoryCacheDao {

    suspend fun deleteByPortalAndType(portalId: String, type: String)

    suspend fun getByPortalAndType(portalId: String, type: String): List<CategoryCacheEntity>

    /**
     * Has no query of its own and returns exactly what getByPortalAndType returns.
     */
    suspend fun getCategories(portalId: String, type: String): List<CategoryCacheEntity> = getByPortalAndType(portalId, type)

    suspend fun getCategoriesBySection(portalId: String, type: String): List<CategoryCacheEntity>

    suspend fun insertAll(categories: List<CategoryCacheEntity>)

    suspend fun updateCategoryCount(id: String, count: Int)
}
