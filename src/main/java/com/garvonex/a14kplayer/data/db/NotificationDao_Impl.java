/*
 * Stores and reads notification rows in a Room database. Each suspending write wraps its arguments
 * in a small lambda object and hands it, with the database, to performSuspending, then turns a
 * finished result into Unit. The static run methods take a connection and pass fixed SQL text to
 * private helpers. Each helper prepares, binds, steps and closes one statement. The two flow
 * methods build Room flows over the notifications table. Every insert goes through the one insert
 * adapter made in the constructor.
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
import unnamed.IntArgLambda;
import unnamed.PairArgLambda;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class NotificationDao_Impl implements NotificationDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final RoomDatabase __db;
    /**
     * Created once in the constructor and reused by every insert; it supplies the INSERT OR IGNORE
     * text and the column binding.
     */
    private final EntityInsertAdapter __insertAdapterOfNotificationEntity;

    static {
        $stable = 8;
    }

    public NotificationDao_Impl(RoomDatabase db) {
        __db = db;
        __insertAdapterOfNotificationEntity = new NotificationDao_Impl$1();
    }

    // Entry points invoked by the shared lambda classes.
    public static Unit runMarkRead(int id, SQLiteConnection connection) {
        // Only the given id is bound. A row that is already read stays read, and an id with no row
        // changes nothing.
        return markRead$lambda$3("UPDATE notifications SET isRead = 1 WHERE id = ?", id, connection);
    }

    public static Unit runMarkAllRead(SQLiteConnection connection) {
        // There is no WHERE clause, so every row, read or not, gets isRead = 1.
        return markAllRead$lambda$4("UPDATE notifications SET isRead = 1", connection);
    }

    public static Unit runInsert(NotificationDao_Impl impl, NotificationEntity entity, SQLiteConnection connection) {
        return insert$lambda$0(impl, entity, connection);
    }

    public static Unit runDelete(int id, SQLiteConnection connection) {
        // Removes only the row with this id; an unknown id deletes nothing and still returns Unit.
        return delete$lambda$5("DELETE FROM notifications WHERE id = ?", id, connection);
    }

    /**
     * Binds the id, widened to long, at index 1 and steps once to run the statement. The statement
     * is closed in finally, so a failed step still releases it, and any error is rethrown
     * unchanged.
     */
    private static final Unit delete$lambda$5(String sql, int id, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            long idArg = id;
            try {
                statement.bindLong(1, idArg);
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
     * Same pattern as the delete helper but with no parameter to bind; callers pass the
     * whole-table DELETE.
     */
    private static final Unit deleteAll$lambda$6(String sql, SQLiteConnection connection) {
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

    public static List runGetAll(SQLiteConnection connection) {
        // Newest first: a larger receivedAt sorts earlier in the list.
        return getAllFlow$lambda$1("SELECT * FROM notifications ORDER BY receivedAt DESC", connection);
    }

    public static int runUnreadCount(SQLiteConnection connection) {
        // Counts only rows whose isRead is 0; rows stored as 1 are excluded.
        return unreadCountFlow$lambda$2("SELECT COUNT(*) FROM notifications WHERE isRead = 0", connection);
    }

    public static Unit runDeleteAll(SQLiteConnection connection) {
        // Unfiltered, so every notification row is removed.
        return deleteAll$lambda$6("DELETE FROM notifications", connection);
    }

    private static final List getAllFlow$lambda$1(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList list;
            try {
                // Column positions are looked up by name once, before the loop, so the mapping
                // does not depend on the table's column order. A missing column throws before any
                // row is read.
                int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int columnFcmMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fcmMessageId");
                int columnTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int columnBody = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "body");
                int columnReceivedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receivedAt");
                int columnIsRead = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRead");
                // An empty table leaves this list empty rather than null.
                list = new ArrayList<>();
                while (statement.step()) {
                    // The stored id is narrowed from long to int, so a value above
                    // Integer.MAX_VALUE would not come back unchanged.
                    int id = (int) statement.getLong(columnId);
                    // fcmMessageId is the only column checked for NULL; title and body are read
                    // directly.
                    String fcmMessageId = statement.isNull(columnFcmMessageId) ? null : statement.getText(columnFcmMessageId);
                    String title = statement.getText(columnTitle);
                    String body = statement.getText(columnBody);
                    long receivedAt = statement.getLong(columnReceivedAt);
                    // Any nonzero stored value reads as true; for example, 1 and 2 both give
                    // isRead = true.
                    boolean isRead = (int) statement.getLong(columnIsRead) != 0;
                    list.add(new NotificationEntity(id, fcmMessageId, title, body, receivedAt, isRead));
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
     * Delegates binding and execution to the shared insert adapter, so a row that conflicts on a
     * key is ignored instead of raising an error.
     */
    private static final Unit insert$lambda$0(NotificationDao_Impl impl, NotificationEntity entity, SQLiteConnection connection) {
        impl.__insertAdapterOfNotificationEntity.insert(connection, entity);
        return Unit.INSTANCE;
    }

    private static final Unit markAllRead$lambda$4(String sql, SQLiteConnection connection) {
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

    private static final Unit markRead$lambda$3(String sql, int id, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            long idArg = id;
            try {
                statement.bindLong(1, idArg);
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
     * COUNT(*) without grouping yields one row, so step() normally succeeds. The 0 covers a step
     * that returns no row.
     */
    private static final int unreadCountFlow$lambda$2(String sql, SQLiteConnection connection) {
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

    @Override
    public Object delete(int id, Continuation continuation) {
        RoomDatabase db = __db;
        // Every write in this class passes false, then true, to performSuspending.
        Object result = CollectionToStrings.performSuspending(continuation, new IntArgLambda(id, 5), db, false, true);
        // If the work suspended, the coroutine marker goes back to the caller so it can resume
        // later. Otherwise the block's result is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        RoomDatabase db = __db;
        // No row argument is needed, so a connection-only lambda object is passed.
        Object result = CollectionToStrings.performSuspending(continuation, new ConnectionLambda(3), db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<NotificationEntity>> getAllFlow() {
        // Room re-runs the query when the notifications table is reported changed, so inserts,
        // deletes and read-flag updates here lead to a new list.
        return FlowUtil.createFlow(__db, false, new String[]{"notifications"}, new ConnectionLambda(5));
    }

    @Override
    public Object insert(NotificationEntity entity, Continuation continuation) {
        RoomDatabase db = __db;
        // The lambda captures this so the static insert path can reach this instance's insert
        // adapter.
        Object result = CollectionToStrings.performSuspending(continuation, new PairArgLambda(this, entity, 1), db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object markAllRead(Continuation continuation) {
        RoomDatabase db = __db;
        Object result = CollectionToStrings.performSuspending(continuation, new ConnectionLambda(6), db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object markRead(int id, Continuation continuation) {
        RoomDatabase db = __db;
        // Same flags and suspension handling as delete; only the lambda object's constructor
        // number differs.
        Object result = CollectionToStrings.performSuspending(continuation, new IntArgLambda(id, 4), db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow<Integer> unreadCountFlow() {
        // Keyed to the same table as getAllFlow, so any change there also recomputes the unread
        // count.
        return FlowUtil.createFlow(__db, false, new String[]{"notifications"}, new ConnectionLambda(4));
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
         * Returns an empty list, so this DAO reports no converter classes.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {}
    }
}
