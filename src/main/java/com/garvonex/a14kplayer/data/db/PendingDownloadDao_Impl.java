/*
 * Stores, fetches and removes pending download rows keyed by a text id in Room. Suspending methods
 * wrap their arguments in a lambda object and call performSuspending with the database. Static run
 * methods take a connection and hand fixed SQL to private helpers, each of which prepares, binds,
 * steps and closes one statement. Inserts reuse the single insert adapter built in the
 * constructor, whose OR REPLACE text turns insert into an overwrite for an existing id.
 */
package com.garvonex.a14kplayer.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import unnamed.CollectionToStrings;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityInsertAdapter;
import unnamed.PairArgLambda;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import unnamed.StringArgLambda;
import androidx.room.util.SQLiteStatementUtil;

public final class PendingDownloadDao_Impl implements PendingDownloadDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final RoomDatabase __db;
    /**
     * Built once per DAO; supplies the OR REPLACE statement and binding for every insert.
     */
    private final EntityInsertAdapter __insertAdapterOfPendingDownload;

    static {
        $stable = 8;
    }

    public PendingDownloadDao_Impl(RoomDatabase db) {
        __db = db;
        __insertAdapterOfPendingDownload = new PendingDownloadDao_Impl$1();
    }

    // Entry points invoked by the shared lambda classes.
    public static PendingDownload runGetById(String id, SQLiteConnection connection) {
        // LIMIT 1 stops after the first match, and the helper returns null when no row has this
        // id.
        return getById$lambda$1("SELECT * FROM pending_downloads WHERE id = ? LIMIT 1", id, connection);
    }

    public static Unit runDeleteById(String id, SQLiteConnection connection) {
        return deleteById$lambda$2("DELETE FROM pending_downloads WHERE id = ?", id, connection);
    }

    public static Unit runInsert(PendingDownloadDao_Impl impl, PendingDownload download, SQLiteConnection connection) {
        return insert$lambda$0(impl, download, connection);
    }

    /**
     * Binds the text id at index 1 and steps once. Deleting an id with no row still returns Unit,
     * and the statement is closed in finally even when step throws.
     */
    private static final Unit deleteById$lambda$2(String sql, String id, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final PendingDownload getById$lambda$1(String sql, String id, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            PendingDownload download;
            try {
                statement.bindText(1, id);
                // Columns are resolved by name before stepping, so a missing column throws before
                // any row is read.
                int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int columnUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                int columnTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int columnThumbnailUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailUrl");
                int columnIsSeries = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSeries");
                int columnCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                // A single step is enough because at most one row comes back. A false step means
                // no match and gives null.
                if (statement.step()) {
                    String rowId = statement.getText(columnId);
                    String url = statement.getText(columnUrl);
                    String title = statement.getText(columnTitle);
                    String thumbnailUrl = statement.getText(columnThumbnailUrl);
                    // Any nonzero stored isSeries reads as true.
                    boolean isSeries = (int) statement.getLong(columnIsSeries) != 0;
                    long createdAt = statement.getLong(columnCreatedAt);
                    download = new PendingDownload(rowId, url, title, thumbnailUrl, isSeries, createdAt);
                } else {
                    download = null;
                }
            } finally {
                statement.close();
            }
            return download;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Delegates to the insert adapter, so an existing row with a conflicting key is replaced.
     */
    private static final Unit insert$lambda$0(PendingDownloadDao_Impl impl, PendingDownload download, SQLiteConnection connection) {
        impl.__insertAdapterOfPendingDownload.insert(connection, download);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteById(String id, Continuation continuation) {
        RoomDatabase db = __db;
        // Writes here pass false, then true, to performSuspending, while getById passes true, then
        // false.
        Object result = CollectionToStrings.performSuspending(continuation, new StringArgLambda(id, 14), db, false, true);
        // A suspension marker is returned as is so the coroutine can resume later; a finished call
        // yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getById(String id, Continuation continuation) {
        RoomDatabase db = __db;
        // Returned unchanged: either the suspension marker or the PendingDownload, which is null
        // when nothing matched.
        return CollectionToStrings.performSuspending(continuation, new StringArgLambda(id, 13), db, true, false);
    }

    @Override
    public Object insert(PendingDownload download, Continuation continuation) {
        RoomDatabase db = __db;
        // The lambda captures this so the static run path can reach this instance's insert
        // adapter.
        Object result = CollectionToStrings.performSuspending(continuation, new PairArgLambda(this, download, 3), db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Empty list: no converter classes are reported for this DAO.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {}
    }
}
