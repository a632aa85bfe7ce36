/*
 * Binds one StreamCacheEntity to the thirteen placeholders of an INSERT OR REPLACE into
 * stream_cache. StreamCacheDao_Impl keeps one instance and hands it the lists it writes.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class StreamCacheDao_Impl$1 extends EntityInsertAdapter<StreamCacheEntity> {
    @Override
    public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with a stored row on a uniqueness constraint
        // replace that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `stream_cache` (`id`,`portalId`,`type`,`categoryId`,`name`,`url`,`logoUrl`,`group`,`tvgId`,`isSeries`,`seriesId`,`sortOrder`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement rowCursor, StreamCacheEntity streamCacheEntity) {
        rowCursor.bindText(1, streamCacheEntity.getId());
        rowCursor.bindText(2, streamCacheEntity.getPortalId());
        rowCursor.bindText(3, streamCacheEntity.getType());
        rowCursor.bindText(4, streamCacheEntity.getCategoryId());
        rowCursor.bindText(5, streamCacheEntity.getName());
        rowCursor.bindText(6, streamCacheEntity.getUrl());
        rowCursor.bindText(7, streamCacheEntity.getLogoUrl());
        rowCursor.bindText(8, streamCacheEntity.getGroup());
        rowCursor.bindText(9, streamCacheEntity.getTvgId());
        // isSeries is stored as 1 or 0, and the DAO reads any nonzero value back as true.
        rowCursor.bindLong(10, streamCacheEntity.isSeries() ? 1 : 0);
        String seriesId = streamCacheEntity.getSeriesId();
        // seriesId is the only field checked for null here, and a null value is written as SQL
        // NULL.
        if (seriesId == null) {
            rowCursor.bindNull(11);
        } else {
            rowCursor.bindText(11, seriesId);
        }
        rowCursor.bindLong(12, (long) streamCacheEntity.getSortOrder());
        rowCursor.bindLong(13, streamCacheEntity.getCachedAt());
    }
}
