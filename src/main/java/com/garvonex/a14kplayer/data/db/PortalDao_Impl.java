/*
 * Keeps portal rows, each holding a panel type, server URL, username, password, display name and
 * add time, in Room. It serves them as one-shot queries and as an observed list. Suspending
 * methods wrap their arguments in lambda objects for performSuspending. Static run methods take a
 * connection and pass fixed SQL to private helpers that prepare, bind, step and close one
 * statement in finally. observeAll builds a Room flow keyed to the portals table, so writes
 * through upsert, deleteById or deleteAll lead to a new list. Upsert goes through the single
 * insert adapter, whose OR REPLACE text overwrites a row with the same key.
 */
package com.garvonex.a14kplayer.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.CollectionToStrings;
import kotlin.reflect.KClass;
import unnamed.ConnectionLambda;
import kotlin.collections.CollectionsKt;
import androidx.room.coroutines.FlowUtil;
import androidx.room.EntityInsertAdapter;
import unnamed.PairArgLambda;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import unnamed.StringArgLambda;
import androidx.room.util.SQLiteStatementUtil;

public final class PortalDao_Impl implements PortalDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final RoomDatabase __db;
    /**
     * Created once in the constructor and shared by every upsert call.
     */
    private final EntityInsertAdapter __insertAdapterOfPortalEntity;

    static {
        $stable = 8;
    }

    public PortalDao_Impl(RoomDatabase db) {
        __db = db;
        __insertAdapterOfPortalEntity = new PortalDao_Impl$1();
    }

    // Entry points invoked by the shared lambda classes.
    public static int runCount(SQLiteConnection connection) {
        // Counts the whole table with no filter.
        return count$lambda$3("SELECT COUNT(*) FROM portals", connection);
    }

    public static List runObserveAll(SQLiteConnection connection) {
        // Oldest first: ascending addedAt puts the earliest added portal at the head of the list.
        return observeAll$lambda$1("SELECT * FROM portals ORDER BY addedAt ASC", connection);
    }

    public static Unit runUpsert(PortalDao_Impl impl, PortalEntity entity, SQLiteConnection connection) {
        return upsert$lambda$0(impl, entity, connection);
    }

    /**
     * COUNT(*) without grouping returns one row, so the 0 branch only covers a step that returns
     * false. The statement is closed before the value reaches the caller.
     */
    private static final int count$lambda$3(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static PortalEntity runGetById(String id, SQLiteConnection connection) {
        // Key lookup with LIMIT 1; the helper gives null when no row matches.
        return getById$lambda$2("SELECT * FROM portals WHERE id = ? LIMIT 1", id, connection);
    }

    /**
     * Steps the unfiltered DELETE it is given once and closes the statement in finally; errors are
     * rethrown unchanged.
     */
    private static final Unit deleteAll$lambda$5(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Binds the id at index 1. An id with no row deletes nothing and still returns Unit.
     */
    private static final Unit deleteById$lambda$4(String sql, String id, SQLiteConnection connection) {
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

    public static Unit runDeleteAll(SQLiteConnection connection) {
        return deleteAll$lambda$5("DELETE FROM portals", connection);
    }

    public static Unit runDeleteById(String id, SQLiteConnection connection) {
        return deleteById$lambda$4("DELETE FROM portals WHERE id = ?", id, connection);
    }

    private static final PortalEntity getById$lambda$2(String sql, String id, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            PortalEntity entity;
            try {
                statement.bindText(1, id);
                // Column indexes are resolved by name before stepping, so a missing column throws
                // before any row is mapped.
                int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int columnPanelType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "panelType");
                int columnServerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serverUrl");
                int columnUsername = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "username");
                int columnPassword = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password");
                int columnDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "displayName");
                int columnAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedAt");
                // A single step: true maps the row into a PortalEntity, and false yields null.
                if (statement.step()) {
                    String rowId = statement.getText(columnId);
                    String panelType = statement.getText(columnPanelType);
                    String serverUrl = statement.getText(columnServerUrl);
                    String username = statement.getText(columnUsername);
                    String password = statement.getText(columnPassword);
                    String displayName = statement.getText(columnDisplayName);
                    long addedAt = statement.getLong(columnAddedAt);
                    entity = new PortalEntity(rowId, panelType, serverUrl, username, password, displayName, addedAt);
                } else {
                    entity = null;
                }
            } finally {
                statement.close();
            }
            return entity;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds a fresh list on each call; an empty table gives an empty list, not null.
     */
    private static final List observeAll$lambda$1(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList list;
            try {
                // Indexes are looked up once by name and reused for every row in the loop.
                int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int columnPanelType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "panelType");
                int columnServerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serverUrl");
                int columnUsername = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "username");
                int columnPassword = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password");
                int columnDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "displayName");
                int columnAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedAt");
                list = new ArrayList<>();
                while (statement.step()) {
                    String id = statement.getText(columnId);
                    String panelType = statement.getText(columnPanelType);
                    String serverUrl = statement.getText(columnServerUrl);
                    String username = statement.getText(columnUsername);
                    String password = statement.getText(columnPassword);
                    String displayName = statement.getText(columnDisplayName);
                    long addedAt = statement.getLong(columnAddedAt);
                    list.add(new PortalEntity(id, panelType, serverUrl, username, password, displayName, addedAt));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Goes through the OR REPLACE adapter, so a new id adds a row and an existing id has its row
     * replaced.
     */
    private static final Unit upsert$lambda$0(PortalDao_Impl impl, PortalEntity entity, SQLiteConnection connection) {
        impl.__insertAdapterOfPortalEntity.insert(connection, entity);
        return Unit.INSTANCE;
    }

    @Override
    public Object count(Continuation continuation) {
        RoomDatabase db = __db;
        // Reads pass true, then false, while writes pass false, then true. The result is returned
        // as is, which may be the suspension marker.
        return CollectionToStrings.performSuspending(continuation, new ConnectionLambda(11), db, true, false);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        RoomDatabase db = __db;
        Object result = CollectionToStrings.performSuspending(continuation, new ConnectionLambda(12), db, false, true);
        // The suspension marker is passed back so the coroutine resumes later; otherwise Unit is
        // returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteById(String id, Continuation continuation) {
        RoomDatabase db = __db;
        Object result = CollectionToStrings.performSuspending(continuation, new StringArgLambda(id, 16), db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getById(String id, Continuation continuation) {
        RoomDatabase db = __db;
        // Returns either the marker or the entity, which is null when the id is absent.
        return CollectionToStrings.performSuspending(continuation, new StringArgLambda(id, 15), db, true, false);
    }

    @Override
    public Flow<List<PortalEntity>> observeAll() {
        // Room re-runs the query whenever the portals table is reported changed.
        return FlowUtil.createFlow(__db, false, new String[]{"portals"}, new ConnectionLambda(13));
    }

    @Override
    public Object upsert(PortalEntity portal, Continuation continuation) {
        RoomDatabase db = __db;
        // Captures this so the static run path reaches this instance's insert adapter.
        Object result = CollectionToStrings.performSuspending(continuation, new PairArgLambda(this, portal, 5), db, false, true);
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

        public final List<KClass<?>> getRequiredConverters() {
            // Empty list: no converter classes are reported for this DAO.
            return CollectionsKt.emptyList();
        }

        private Companion() {}
    }
}
