package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.CategoryCacheDao
import com.garvonex.a14kplayer.data.db.toCacheEntity

internal suspend fun replaceXtreamCategoryCache(
    cacheDao: CategoryCacheDao,
    portal: UserPortal,
    hubCategoryId: String,
    countedServerCats: List<XtreamCategory>,
) {
    // Old rows for this portal and hub are deleted first, so categories the server dropped do not
    // linger.
    cacheDao.deleteByPortalAndType(portal.id, hubCategoryId)
    cacheDao.insertAll(countedServerCats.map { it.toCacheEntity(portalId = portal.id, hubCategoryId = hubCategoryId) })
}
