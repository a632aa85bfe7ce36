package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.WatchHistory;
import com.garvonex.a14kplayer.data.db.WatchHistoryDao_Impl;

/**
 * The watch history's insert block.
 */
public final class InsertBlock implements Function1 {
    public final WatchHistoryDao_Impl dao;
    public final WatchHistory watchHistory;
    public final int kind;

    public InsertBlock(WatchHistoryDao_Impl dao, WatchHistory watchHistory, int kind) {
        this.dao = dao;
        this.watchHistory = watchHistory;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return WatchHistoryDao_Impl.runInsert(dao, watchHistory, (SQLiteConnection) connection);
    }
}
