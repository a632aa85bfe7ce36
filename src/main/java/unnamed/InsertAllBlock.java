package unnamed;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.StreamCacheDao_Impl;

/**
 * The stream cache's insertAll block.
 */
public final class InsertAllBlock implements Function1 {
    public final StreamCacheDao_Impl dao;
    public final List list;
    public final int kind;

    public InsertAllBlock(StreamCacheDao_Impl dao, List list, int kind) {
        this.dao = dao;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return StreamCacheDao_Impl.runInsertAll(dao, list, (SQLiteConnection) connection);
    }
}
