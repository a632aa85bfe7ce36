/*
 * Fetches cached category rows matching the portal's id and the hub category id.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.CategoryCacheDao

internal suspend fun getCachedCategoryEntities(cacheDao: CategoryCacheDao, portal: UserPortal, hubCategoryId: String) =
    cacheDao.getByPortalAndType(portal.id, hubCategoryId)
