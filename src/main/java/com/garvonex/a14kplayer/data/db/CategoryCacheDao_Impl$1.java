/*
 * Builds the upsert statement for category_cache rows and binds one CategoryCacheEntity to it.
 * Because the SQL is INSERT OR REPLACE, a row whose id already exists is replaced rather than
 * rejected.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CategoryCacheDao_Impl$1 extends EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `category_cache` (`id`,`name`,`type`,`portalId`,`count`,`cachedAt`) VALUES (?,?,?,?,?,?)";
    }

    public CategoryCacheDao_Impl$1() {
    }

    /**
     * Bind positions are 1-based and follow the column order in createQuery; count is an int
     * widened to long.
     */
    public void bind(SQLiteStatement statement, CategoryCacheEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, entity.getType());
        statement.bindText(4, entity.getPortalId());
        statement.bindLong(5, entity.getCount());
        statement.bindLong(6, entity.getCachedAt());
    }

    @Override // androidx.room.EntityInsertAdapter
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (CategoryCacheEntity) entity);
    }
}
