/*
 * Implements the category cache DAO over a Room database. Each public suspend method hands a
 * callable and the database to CollectionToStrings.performSuspending. The SQL work lives in
 * private static bodies that are reached through the public run* entry points. Reads pass the flag
 * pair (true, false) and writes pass (false, true). Bulk upserts go through a shared insert
 * adapter, while updates and deletes use raw statements keyed by id or by the portalId/type pair.
 * Each raw statement is prepared, bound, stepped and closed within one call, so none outlives the
 * connection handed in.
 */
package com.garvonex.a14kplayer.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryCallable;
import unnamed.CollectionToStrings;
import kotlin.reflect.KClass;
import unnamed.CountCallable;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityInsertAdapter;
import unnamed.FocusChangeLambda;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class CategoryCacheDao_Impl implements CategoryCacheDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomDatabase db;
    /**
     * Created once in the constructor and reused for every insertAll; it carries the upsert SQL
     * and the column binding for CategoryCacheEntity.
     */
    private final EntityInsertAdapter insertAdapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns an empty list; every column here is bound and read as plain text or a
         * long.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {
        }
    }

    /**
     * The database is only stored here; the connection each query uses arrives later as a
     * parameter of the run* entry points.
     */
    public CategoryCacheDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new CategoryCacheDao_Impl$1();
    }

    // Entry points invoked by the query lambdas; each one supplies its SQL.
    public static Unit runUpdateCategoryCount(String id, int count, SQLiteConnection _connection) {
        return updateCategoryCount$lambda$4("UPDATE category_cache SET count = ? WHERE id = ?", count, id, _connection);
    }

    /**
     * Unlike the other entry points it needs the DAO instance, because the insert adapter is an
     * instance field.
     */
    public static Unit runInsertAll(CategoryCacheDao_Impl categoryCacheDao_Impl, List list, SQLiteConnection _connection) {
        return insertAll$lambda$0(categoryCacheDao_Impl, list, _connection);
    }

    public static List runGetByPortalAndType(String portalId, String type, SQLiteConnection _connection) {
        return getByPortalAndType$lambda$1("SELECT * FROM category_cache WHERE portalId = ? AND type = ? ORDER BY name",
                portalId, type, _connection);
    }

    public static Unit runDeleteByPortalAndType(String portalId, String type, SQLiteConnection _connection) {
        return deleteByPortalAndType$lambda$3("DELETE FROM category_cache WHERE portalId = ? AND type = ?", portalId, type, _connection);
    }

    /**
     * Selects the same rows in the same name order as runGetByPortalAndType; the SQL differs only
     * in its line breaks and indentation.
     */
    public static List runGetCategoriesBySection(String portalId, String type, SQLiteConnection _connection) {
        return getCategoriesBySection$lambda$2("\n        SELECT * FROM category_cache\n        WHERE portalId = ? AND type = ?\n        ORDER BY name\n        ",
                portalId, type, _connection);
    }

    /**
     * Hands the whole list to the insert adapter in one call. COROUTINE_SUSPENDED is passed
     * through so the caller is resumed later, and any other result is replaced with Unit.
     */
    @Override // com.garvonex.a14kplayer.data.db.CategoryCacheDao
    public Object insertAll(final List list, Continuation continuation) {
        Object objPerformSuspending = CollectionToStrings.performSuspending(continuation, new FocusChangeLambda(this, list, 10), this.db, false, true);
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    /**
     * Every entity is upserted through the adapter's INSERT OR REPLACE, so a repeated key such as
     * "p1|live|5" overwrites the earlier row instead of failing.
     */
    private static final Unit insertAll$lambda$0(CategoryCacheDao_Impl categoryCacheDao_Impl, List list, SQLiteConnection _connection) {
        categoryCacheDao_Impl.insertAdapter.insert(_connection, list);
        return Unit.INSTANCE;
    }

    @Override // com.garvonex.a14kplayer.data.db.CategoryCacheDao
    public Object getByPortalAndType(final String str, final String str2, Continuation continuation) {
        return CollectionToStrings.performSuspending(continuation, new CategoryCallable(str, str2, 0), this.db, true, false);
    }

    /**
     * Binds portalId to the first placeholder and type to the second, then turns every result row
     * into a new entity. No match yields an empty list, never null.
     */
    private static final List getByPortalAndType$lambda$1(String str, String str2, String str3, SQLiteConnection _connection) {
        try {
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                sqliteStatementPrepare.bindText(1, str2);
                sqliteStatementPrepare.bindText(2, str3);
                // Column positions are looked up by name once before stepping, so the row mapping
                // does not depend on the column order of SELECT *.
                int columnIndex = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "name");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "type");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "portalId");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "count");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "cachedAt");
                ArrayList arrayList = new ArrayList();
                while (sqliteStatementPrepare.step()) {
                    // count is read as a long and narrowed to int; values written from an int by
                    // the insert adapter come back unchanged.
                    arrayList.add(new CategoryCacheEntity(sqliteStatementPrepare.getText(columnIndex), sqliteStatementPrepare.getText(columnIndex2), sqliteStatementPrepare.getText(columnIndex3), sqliteStatementPrepare.getText(columnIndex4), (int) sqliteStatementPrepare.getLong(columnIndex5), sqliteStatementPrepare.getLong(columnIndex6)));
                }
                return arrayList;
            } finally {
                // Runs on success and failure alike, so the prepared statement is closed before
                // the list is returned or the error escapes.
                sqliteStatementPrepare.close();
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged; the throw keyword only lets the statement
            // end here, since sneakyThrow never returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // com.garvonex.a14kplayer.data.db.CategoryCacheDao
    public Object getCategoriesBySection(final String str, final String str2, Continuation continuation) {
        return CollectionToStrings.performSuspending(continuation, new CategoryCallable(str, str2, 2), this.db, true, false);
    }

    /**
     * Same binding and row mapping as getByPortalAndType$lambda$1: portalId at position 1, type at
     * position 2, and an empty list when nothing matches.
     */
    private static final List getCategoriesBySection$lambda$2(String str, String str2, String str3, SQLiteConnection _connection) {
        try {
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                sqliteStatementPrepare.bindText(1, str2);
                sqliteStatementPrepare.bindText(2, str3);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "name");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "type");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "portalId");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "count");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "cachedAt");
                ArrayList arrayList = new ArrayList();
                while (sqliteStatementPrepare.step()) {
                    arrayList.add(new CategoryCacheEntity(sqliteStatementPrepare.getText(columnIndex), sqliteStatementPrepare.getText(columnIndex2), sqliteStatementPrepare.getText(columnIndex3), sqliteStatementPrepare.getText(columnIndex4), (int) sqliteStatementPrepare.getLong(columnIndex5), sqliteStatementPrepare.getLong(columnIndex6)));
                }
                return arrayList;
            } finally {
                sqliteStatementPrepare.close();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Removes every cached category of one portal and section type in a single statement, with the
     * same suspended-or-Unit return as insertAll.
     */
    @Override // com.garvonex.a14kplayer.data.db.CategoryCacheDao
    public Object deleteByPortalAndType(final String str, final String str2, Continuation continuation) {
        Object objPerformSuspending = CollectionToStrings.performSuspending(continuation, new CategoryCallable(str, str2, 1), this.db, false, true);
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    private static final Unit deleteByPortalAndType$lambda$3(String str, String str2, String str3, SQLiteConnection _connection) {
        try {
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                sqliteStatementPrepare.bindText(1, str2);
                sqliteStatementPrepare.bindText(2, str3);
                // A single step runs the DELETE and no rows are read back. Deleting a pair that
                // has no rows is not an error.
                sqliteStatementPrepare.step();
            } finally {
                sqliteStatementPrepare.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the count column of the one row matched by id, returning Unit or the suspension marker
     * like the other writes.
     */
    @Override // com.garvonex.a14kplayer.data.db.CategoryCacheDao
    public Object updateCategoryCount(final String str, final int i, Continuation continuation) {
        Object objPerformSuspending = CollectionToStrings.performSuspending(continuation, new CountCallable(i, str), this.db, false, true);
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    private static final Unit updateCategoryCount$lambda$4(String str, int i, String str2, SQLiteConnection _connection) {
        try {
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                // count goes to position 1 and id to position 2, matching SET count = ? WHERE id =
                // ?; an id with no row updates nothing.
                sqliteStatementPrepare.bindLong(1, i);
                sqliteStatementPrepare.bindText(2, str2);
                sqliteStatementPrepare.step();
            } finally {
                sqliteStatementPrepare.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
