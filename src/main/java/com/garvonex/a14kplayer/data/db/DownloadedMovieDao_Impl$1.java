/*
 * Upsert adapter for downloaded_movies that binds one DownloadedMovie in the column order of its
 * INSERT OR REPLACE, so saving an entry whose id is already stored overwrites that row.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class DownloadedMovieDao_Impl$1 extends EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `downloaded_movies` (`id`,`title`,`filePath`,`thumbnailUrl`,`downloadedAt`,`fileSize`,`isSeries`) VALUES (?,?,?,?,?,?,?)";
    }

    public DownloadedMovieDao_Impl$1() {
    }

    public void bind(SQLiteStatement statement, DownloadedMovie entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getFilePath());
        statement.bindText(4, entity.getThumbnailUrl());
        statement.bindLong(5, entity.getDownloadedAt());
        statement.bindLong(6, entity.getFileSize());
        // isSeries is stored as the integer 1 or 0; the readers in DownloadedMovieDao_Impl turn
        // any nonzero value back into true.
        statement.bindLong(7, entity.isSeries() ? 1L : 0L);
    }

    @Override // androidx.room.EntityInsertAdapter
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (DownloadedMovie) entity);
    }
}
