/*
 * Stores and reads viewing history in the watch_history table. observeAll returns a Flow built by
 * Room's FlowUtil.createFlow and tied to that table. insert, getById and deleteById pass a block
 * object to CollectionToStrings.runOnDatabase, with the same read and write flags as the stream
 * cache DAO. The static run* methods do the SQL on a given SQLiteConnection through private *Body
 * methods that own and close their statement. Every insert goes through one shared adapter that
 * replaces on conflict.
 */
package com.garvonex.a14kplayer.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import kotlin.collections.CollectionsKt;
import unnamed.CollectionToStrings;
import unnamed.IdQuery;
import unnamed.InsertBlock;
import unnamed.ObserveAllBlock;

public final class WatchHistoryDao_Impl implements WatchHistoryDao {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    private final RoomDatabase __db;
    /**
     * Created once in the constructor and shared by all insert calls.
     */
    private final EntityInsertAdapter<WatchHistory> __insertAdapterOfWatchHistory;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public WatchHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfWatchHistory = new WatchHistoryDao_Impl$1();
    }

    @Override
    public Flow<List<WatchHistory>> observeAll() {
        // Naming watch_history as the observed table lets Room re-run the query whenever that
        // table is written, so inserts and deletes reach collectors without a manual refresh.
        return FlowUtil.createFlow(this.__db, false, new String[]{"watch_history"}, new ObserveAllBlock(20));
    }

    public static final List runObserveAll(SQLiteConnection connection) {
        // Returns only the 20 most recently watched entries, newest first; older rows stay in the
        // table but never appear in this list.
        return observeAllBody("SELECT * FROM watch_history ORDER BY watchedAt DESC LIMIT 20", connection);
    }

    private static final List observeAllBody(String sql, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int streamIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "streamId");
            int titleIndex = SQLiteStatementUtil.columnIndexOf(statement, "title");
            int lastPositionIndex = SQLiteStatementUtil.columnIndexOf(statement, "lastPosition");
            int durationIndex = SQLiteStatementUtil.columnIndexOf(statement, "duration");
            int watchedAtIndex = SQLiteStatementUtil.columnIndexOf(statement, "watchedAt");
            int typeIndex = SQLiteStatementUtil.columnIndexOf(statement, "type");
            int thumbnailUrlIndex = SQLiteStatementUtil.columnIndexOf(statement, "thumbnailUrl");
            int episodeInfoIndex = SQLiteStatementUtil.columnIndexOf(statement, "episodeInfo");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                // Every column is read without a null check, in the order the WatchHistory
                // constructor takes them.
                result.add(new WatchHistory(statement.getText(streamIdIndex), statement.getText(titleIndex), statement.getLong(lastPositionIndex), statement.getLong(durationIndex), statement.getLong(watchedAtIndex), statement.getText(typeIndex), statement.getText(thumbnailUrlIndex), statement.getText(episodeInfoIndex)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object insert(WatchHistory watchHistory, Continuation continuation) {
        Object result = CollectionToStrings.runOnDatabase(continuation, new InsertBlock(this, watchHistory, 1), this.__db, false, true);
        // The suspension marker is passed back as is; otherwise the insert is done and Unit is
        // reported.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Unit runInsert(WatchHistoryDao_Impl dao, WatchHistory watchHistory, SQLiteConnection connection) {
        return insertBody(dao, watchHistory, connection);
    }

    private static final Unit insertBody(WatchHistoryDao_Impl dao, WatchHistory watchHistory, SQLiteConnection connection) {
        // INSERT OR REPLACE means an entry that conflicts with a stored one on a unique column
        // replaces it instead of failing.
        dao.__insertAdapterOfWatchHistory.insert(connection, watchHistory);
        return Unit.INSTANCE;
    }

    @Override
    public Object getById(String streamId, Continuation continuation) {
        // Returns the entry, null, or the suspension marker unchanged from runOnDatabase.
        return CollectionToStrings.runOnDatabase(continuation, new IdQuery(streamId, 27), this.__db, true, false);
    }

    public static final WatchHistory runGetById(String streamId, SQLiteConnection connection) {
        return getByIdBody("SELECT * FROM watch_history WHERE streamId = ? LIMIT 1", streamId, connection);
    }

    private static final WatchHistory getByIdBody(String sql, String streamId, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, streamId);
            int streamIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "streamId");
            int titleIndex = SQLiteStatementUtil.columnIndexOf(statement, "title");
            int lastPositionIndex = SQLiteStatementUtil.columnIndexOf(statement, "lastPosition");
            int durationIndex = SQLiteStatementUtil.columnIndexOf(statement, "duration");
            int watchedAtIndex = SQLiteStatementUtil.columnIndexOf(statement, "watchedAt");
            int typeIndex = SQLiteStatementUtil.columnIndexOf(statement, "type");
            int thumbnailUrlIndex = SQLiteStatementUtil.columnIndexOf(statement, "thumbnailUrl");
            int episodeInfoIndex = SQLiteStatementUtil.columnIndexOf(statement, "episodeInfo");
            // Stays null when step() finds no row, so callers must handle null for an unknown
            // streamId.
            WatchHistory watchHistory = null;
            // Only the first row is read, and LIMIT 1 already keeps the result to at most one row.
            if (statement.step()) {
                watchHistory = new WatchHistory(statement.getText(streamIdIndex), statement.getText(titleIndex), statement.getLong(lastPositionIndex), statement.getLong(durationIndex), statement.getLong(watchedAtIndex), statement.getText(typeIndex), statement.getText(thumbnailUrlIndex), statement.getText(episodeInfoIndex));
            }
            return watchHistory;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object deleteById(String streamId, Continuation continuation) {
        // Removes every row with this streamId; when no row matches, nothing changes and Unit is
        // still returned.
        Object result = CollectionToStrings.runOnDatabase(continuation, new IdQuery(streamId, 26), this.__db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Unit runDeleteById(String streamId, SQLiteConnection connection) {
        return deleteByIdBody("DELETE FROM watch_history WHERE streamId = ?", streamId, connection);
    }

    private static final Unit deleteByIdBody(String sql, String streamId, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, streamId);
            // One step() runs the DELETE, and the count of removed rows is not returned.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
