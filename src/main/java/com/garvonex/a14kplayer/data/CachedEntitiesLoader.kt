/*
 * Reads the cache DAO's entries for this portal's id and the given hub category id.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.CategoryCacheDao

private class CachedEntitiesLoader(
    private val cacheDao: CategoryCacheDao,
    private val portal: UserPortal,
    private val hubCategoryId: String
) {
    suspend operator fun invoke() =
        cacheDao.getByPortalAndType(portal.id, hubCategoryId)
}
