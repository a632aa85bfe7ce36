package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.WatchHistoryDao_Impl;

/**
 * A watch history query on one stream id; kind 26 deletes, 27 reads.
 */
public final class IdQuery implements Function1 {
    public final String streamId;
    public final int kind;

    public IdQuery(String streamId, int kind) {
        this.streamId = streamId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 26:
                return WatchHistoryDao_Impl.runDeleteById(streamId, (SQLiteConnection) connection);
            default:
                return WatchHistoryDao_Impl.runGetById(streamId, (SQLiteConnection) connection);
        }
    }
}
