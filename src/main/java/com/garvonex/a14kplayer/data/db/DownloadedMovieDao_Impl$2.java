/*
 * Delete adapter for downloaded_movies that matches rows on id alone. The other fields of the
 * passed DownloadedMovie are never bound, so only its id decides which row is removed.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class DownloadedMovieDao_Impl$2 extends EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `downloaded_movies` WHERE `id` = ?";
    }

    public DownloadedMovieDao_Impl$2() {
    }

    public void bind(SQLiteStatement statement, DownloadedMovie entity) {
        statement.bindText(1, entity.getId());
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (DownloadedMovie) entity);
    }
}
