/*
 * Binds one WatchHistory to the eight placeholders of an INSERT OR REPLACE into watch_history, for
 * WatchHistoryDao_Impl to write one entry at a time.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class WatchHistoryDao_Impl$1 extends EntityInsertAdapter<WatchHistory> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `watch_history` (`streamId`,`title`,`lastPosition`,`duration`,`watchedAt`,`type`,`thumbnailUrl`,`episodeInfo`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement rowCursor, WatchHistory watchHistory) {
        rowCursor.bindText(1, watchHistory.getStreamId());
        rowCursor.bindText(2, watchHistory.getTitle());
        rowCursor.bindLong(3, watchHistory.getLastPosition());
        rowCursor.bindLong(4, watchHistory.getDuration());
        rowCursor.bindLong(5, watchHistory.getWatchedAt());
        rowCursor.bindText(6, watchHistory.getType());
        rowCursor.bindText(7, watchHistory.getThumbnailUrl());
        rowCursor.bindText(8, watchHistory.getEpisodeInfo());
    }
}
