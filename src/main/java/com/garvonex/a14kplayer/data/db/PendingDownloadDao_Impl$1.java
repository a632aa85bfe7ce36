/*
 * Binds one PendingDownload onto the six placeholders of an INSERT OR REPLACE into
 * pending_downloads, in the listed column order. The Object overload casts its argument and
 * delegates to the typed bind.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PendingDownloadDao_Impl$1 extends EntityInsertAdapter {
    public void bind(SQLiteStatement statement, PendingDownload download) {
        statement.bindText(1, download.getId());
        statement.bindText(2, download.getUrl());
        statement.bindText(3, download.getTitle());
        statement.bindText(4, download.getThumbnailUrl());
        // isSeries is stored as 1 for true and 0 for false.
        statement.bindLong(5, (long) (download.isSeries() ? 1 : 0));
        statement.bindLong(6, download.getCreatedAt());
    }

    @Override
    public String createQuery() {
        // OR REPLACE removes a row that conflicts on a key and writes the new one, so inserting
        // the same id again overwrites it.
        return "INSERT OR REPLACE INTO `pending_downloads` (`id`,`url`,`title`,`thumbnailUrl`,`isSeries`,`createdAt`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object download) {
        bind(statement, (PendingDownload) download);
    }
}
