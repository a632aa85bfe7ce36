/*
 * Converts categories to cached rows and back. Each row's key joins portal, section type and
 * category id, so one category cached under two portals gets two rows.
 */
package com.garvonex.a14kplayer.data.db;

import com.garvonex.a14kplayer.data.XtreamCategory;

import unnamed.StringUtils;

public final class CategoryCacheEntityKt {
    public static final CategoryCacheEntity toCacheEntity(XtreamCategory xtreamCategory, String portalId, String type) {
        String id = xtreamCategory.getId();
        // For example, portal "p1", type "live" and id "5" yield the key "p1|live|5".
        String str = portalId + "|" + type + "|" + id;
        return new CategoryCacheEntity(str, xtreamCategory.getName(), type, portalId, xtreamCategory.getCount(), 0L, 32, null);
    }

    public static final XtreamCategory toXtreamCategory(CategoryCacheEntity categoryCacheEntity) {
        String id = StringUtils.normalize(categoryCacheEntity.getId());
        return new XtreamCategory(id, categoryCacheEntity.getName(), categoryCacheEntity.getCount());
    }
}
