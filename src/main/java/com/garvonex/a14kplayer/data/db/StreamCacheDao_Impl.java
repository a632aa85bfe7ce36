/*
 * Reads, writes and deletes rows of the stream_cache table through Room's connection API. Each DAO
 * method wraps its arguments in a small block object and passes it, the database and two flags to
 * CollectionToStrings.runOnDatabase, which returns either a result or the coroutine suspension
 * marker. Reads pass the flags true, false and writes pass false, true. The static run* methods
 * take an open SQLiteConnection and each forwards to a private *Body method that prepares, runs
 * and closes the statement. Inserts go through the one adapter held in a field, and the two
 * row-returning queries map columns to StreamCacheEntity the same way and sort by sortOrder.
 */
package com.garvonex.a14kplayer.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import unnamed.CollectionToStrings;
import unnamed.CategoryQuery;
import unnamed.SearchQuery;
import unnamed.PortalTypeQuery;
import unnamed.InsertAllBlock;

public final class StreamCacheDao_Impl implements StreamCacheDao {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * Database given at construction, which every DAO method passes on to runOnDatabase.
     */
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused for every insertAll call; it carries the INSERT OR REPLACE
     * text and the column binding.
     */
    private final EntityInsertAdapter<StreamCacheEntity> __insertAdapterOfStreamCacheEntity;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Empty because every stored field is a String, boolean, int or long, which the statements
         * bind and read directly, so no type converter classes are needed.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public StreamCacheDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfStreamCacheEntity = new StreamCacheDao_Impl$1();
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        Object result = CollectionToStrings.runOnDatabase(continuation, new InsertAllBlock(this, list, 17), this.__db, false, true);
        // COROUTINE_SUSPENDED must be handed straight back so the caller suspends; any other value
        // means the insert has finished, and the method reports Unit instead of that value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the insert on a connection the caller already holds and only forwards to insertAllBody.
     */
    public static final Unit runInsertAll(StreamCacheDao_Impl dao, List list, SQLiteConnection connection) {
        return insertAllBody(dao, list, connection);
    }

    private static final Unit insertAllBody(StreamCacheDao_Impl dao, List list, SQLiteConnection connection) {
        // Each list element is bound through StreamCacheDao_Impl$1.bind and written with INSERT OR
        // REPLACE, so a later element that conflicts with an earlier one on a unique column
        // replaces it.
        dao.__insertAdapterOfStreamCacheEntity.insert(connection, list);
        return Unit.INSTANCE;
    }

    /**
     * Returns the runOnDatabase value unchanged, which is either the list of rows or the
     * suspension marker, because here the caller needs the list itself.
     */
    @Override
    public Object getByCategory(String portalId, String type, String categoryId, Continuation continuation) {
        return CollectionToStrings.runOnDatabase(continuation, new CategoryQuery(portalId, type, categoryId, 1), this.__db, true, false);
    }

    /**
     * portalId, type and categoryId must all match exactly, and rows come back in ascending
     * sortOrder; a category with no cached rows gives an empty list.
     */
    public static final List runGetByCategory(String portalId, String type, String categoryId, SQLiteConnection connection) {
        return getByCategoryBody("\n        SELECT * FROM stream_cache\n        WHERE portalId = ? AND type = ? AND categoryId = ?\n        ORDER BY sortOrder\n        ", portalId, type, categoryId, connection);
    }

    private static final List getByCategoryBody(String sql, String portalId, String type, String categoryId, SQLiteConnection connection) {
        // The finally block closes the statement whether mapping finishes or throws, so no
        // statement is left open on the connection.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            statement.bindText(3, categoryId);
            // Column positions are looked up by name once before stepping, so SELECT * works
            // whatever the table's column order is.
            int idIndex = SQLiteStatementUtil.columnIndexOf(statement, "id");
            int portalIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "portalId");
            int typeIndex = SQLiteStatementUtil.columnIndexOf(statement, "type");
            int categoryIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "categoryId");
            int nameIndex = SQLiteStatementUtil.columnIndexOf(statement, "name");
            int urlIndex = SQLiteStatementUtil.columnIndexOf(statement, "url");
            int logoUrlIndex = SQLiteStatementUtil.columnIndexOf(statement, "logoUrl");
            int groupIndex = SQLiteStatementUtil.columnIndexOf(statement, "group");
            int tvgIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "tvgId");
            int isSeriesIndex = SQLiteStatementUtil.columnIndexOf(statement, "isSeries");
            int seriesIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "seriesId");
            int sortOrderIndex = SQLiteStatementUtil.columnIndexOf(statement, "sortOrder");
            int cachedAtIndex = SQLiteStatementUtil.columnIndexOf(statement, "cachedAt");
            ArrayList result = new ArrayList();
            // Each step() moves to the next row and returns false after the last one, which ends
            // the loop.
            while (statement.step()) {
                String rowId = statement.getText(idIndex);
                String rowPortalId = statement.getText(portalIdIndex);
                String rowType = statement.getText(typeIndex);
                String rowCategoryId = statement.getText(categoryIdIndex);
                String name = statement.getText(nameIndex);
                String url = statement.getText(urlIndex);
                String logoUrl = statement.getText(logoUrlIndex);
                String group = statement.getText(groupIndex);
                String tvgId = statement.getText(tvgIdIndex);
                boolean isSeries = ((int) statement.getLong(isSeriesIndex)) != 0;
                // seriesId is the only column read with an isNull check, matching the write side,
                // which is the only place SQL NULL is bound.
                String seriesId = statement.isNull(seriesIdIndex) ? null : statement.getText(seriesIdIndex);
                // sortOrder was stored as a long and is narrowed back to int here, while cachedAt
                // stays a long.
                result.add(new StreamCacheEntity(rowId, rowPortalId, rowType, rowCategoryId, name, url, logoUrl, group, tvgId, isSeries, seriesId, (int) statement.getLong(sortOrderIndex), statement.getLong(cachedAtIndex)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Like getByCategory, returns the matching rows or the suspension marker unchanged.
     */
    @Override
    public Object searchByName(String portalId, String type, String query, int limit, Continuation continuation) {
        return CollectionToStrings.runOnDatabase(continuation, new SearchQuery(portalId, type, query, limit), this.__db, true, false);
    }

    @Override
    public Object deleteByPortalAndType(String portalId, String type, Continuation continuation) {
        // Write path: the suspension marker is returned as is, and any finished result is replaced
        // by Unit.
        Object result = CollectionToStrings.runOnDatabase(continuation, new PortalTypeQuery(portalId, type, 4), this.__db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes the rows of one category only, leaving the portal's other categories of the same
     * type cached, whereas deleteByPortalAndType clears all of them.
     */
    @Override
    public Object deleteByCategory(String portalId, String type, String categoryId, Continuation continuation) {
        Object result = CollectionToStrings.runOnDatabase(continuation, new CategoryQuery(portalId, type, categoryId, 0), this.__db, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears every category of one portal and type in one statement; for portalId "p1" and type
     * "vod" it removes all rows with both values, whatever their categoryId.
     */
    public static final Unit runDeleteByPortalAndType(String portalId, String type, SQLiteConnection connection) {
        return deleteByPortalAndTypeBody("DELETE FROM stream_cache WHERE portalId = ? AND type = ?", portalId, type, connection);
    }

    private static final Unit deleteByPortalAndTypeBody(String sql, String portalId, String type, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            // A DELETE returns no rows, so one step() runs it to completion; the number of removed
            // rows is not reported, and no match is not an error.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final Unit runDeleteByCategory(String portalId, String type, String categoryId, SQLiteConnection connection) {
        return deleteByCategoryBody("\n        DELETE FROM stream_cache\n        WHERE portalId = ? AND type = ? AND categoryId = ?\n        ", portalId, type, categoryId, connection);
    }

    private static final Unit deleteByCategoryBody(String sql, String portalId, String type, String categoryId, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            statement.bindText(3, categoryId);
            // Runs to completion in one step(), like the portal-wide delete, but is narrowed by
            // categoryId.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Matches names that contain the query anywhere, compared against the lowercased name, in
     * sortOrder order, stopping after limit rows. For query "news" and limit 50, at most 50
     * streams whose names contain "news" come back. The % and _ characters in the query keep their
     * LIKE wildcard meaning.
     */
    public static final List runSearchByName(String portalId, String type, String query, int limit, SQLiteConnection connection) {
        return searchByNameBody("\n        SELECT * FROM stream_cache\n        WHERE portalId = ? AND type = ?\n        AND LOWER(name) LIKE '%' || ? || '%'\n        ORDER BY sortOrder\n        LIMIT ?\n        ", portalId, type, query, limit, connection);
    }

    private static final List searchByNameBody(String sql, String portalId, String type, String query, int limit, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            // The query is bound as a value and joined to the '%' signs inside SQL, so its text
            // never becomes part of the statement's SQL.
            statement.bindText(3, query);
            // In SQLite, LIMIT 0 returns no rows and a negative LIMIT returns every match.
            statement.bindLong(4, (long) limit);
            int idIndex = SQLiteStatementUtil.columnIndexOf(statement, "id");
            int portalIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "portalId");
            int typeIndex = SQLiteStatementUtil.columnIndexOf(statement, "type");
            int categoryIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "categoryId");
            int nameIndex = SQLiteStatementUtil.columnIndexOf(statement, "name");
            int urlIndex = SQLiteStatementUtil.columnIndexOf(statement, "url");
            int logoUrlIndex = SQLiteStatementUtil.columnIndexOf(statement, "logoUrl");
            int groupIndex = SQLiteStatementUtil.columnIndexOf(statement, "group");
            int tvgIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "tvgId");
            int isSeriesIndex = SQLiteStatementUtil.columnIndexOf(statement, "isSeries");
            int seriesIdIndex = SQLiteStatementUtil.columnIndexOf(statement, "seriesId");
            int sortOrderIndex = SQLiteStatementUtil.columnIndexOf(statement, "sortOrder");
            int cachedAtIndex = SQLiteStatementUtil.columnIndexOf(statement, "cachedAt");
            ArrayList result = new ArrayList();
            // Same row mapping as in getByCategoryBody, so a change to the entity's columns has to
            // be made in both loops.
            while (statement.step()) {
                String rowId = statement.getText(idIndex);
                String rowPortalId = statement.getText(portalIdIndex);
                String rowType = statement.getText(typeIndex);
                String rowCategoryId = statement.getText(categoryIdIndex);
                String name = statement.getText(nameIndex);
                String url = statement.getText(urlIndex);
                String logoUrl = statement.getText(logoUrlIndex);
                String group = statement.getText(groupIndex);
                String tvgId = statement.getText(tvgIdIndex);
                boolean isSeries = ((int) statement.getLong(isSeriesIndex)) != 0;
                String seriesId = statement.isNull(seriesIdIndex) ? null : statement.getText(seriesIdIndex);
                result.add(new StreamCacheEntity(rowId, rowPortalId, rowType, rowCategoryId, name, url, logoUrl, group, tvgId, isSeries, seriesId, (int) statement.getLong(sortOrderIndex), statement.getLong(cachedAtIndex)));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
