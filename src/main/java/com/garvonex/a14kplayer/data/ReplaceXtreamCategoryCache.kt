/*
 * Replaces a portal's cached categories for one hub category by deleting its existing rows, then
 * inserting the mapped server categories.
 */
package com.garvonex.a14kplayer.data

import com.garvonex.a14kplayer.data.db.CategoryCacheDao
import com.garvonex.a14kplayer.data.db.toCacheEntity

internal suspend fun CategoryCacheDao.replaceCategories(
    portalId: String,
    hubCategoryId: String,
    countedServerCats: List<XtreamCategory>,
) {
    deleteByPortalAndType(portalId, hubCategoryId)
    // Each category is stored with the portal id and with the hub category id as its type, so an
    // empty list leaves no rows for that pair.
    insertAll(countedServerCats.map { it.toCacheEntity(portalId = portalId, type = hubCategoryId) })
}
