package com.garvonex.a14kplayer.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewModelFactory;
import unnamed.CoroutineMarkers;
import unnamed.InsertionAdapter;
import unnamed.RoomDatabaseHolder;
import unnamed.RowCursor;
import unnamed.DatabaseHandle;
import unnamed.ComposedInterface;
import unnamed.EmptyUiState;
import unnamed.CollectionToStrings;
import unnamed.CategoryQuery;
import unnamed.SearchQuery;
import unnamed.PortalTypeQuery;
import unnamed.InsertAllBlock;

public final class StreamCacheDao_Impl implements StreamCacheDao {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    private final DatabaseHandle __db;
    private final InsertionAdapter<StreamCacheEntity> __insertAdapterOfStreamCacheEntity;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final List<ComposedInterface> getRequiredConverters() {
            return EmptyUiState.converters;
        }
    }

    public StreamCacheDao_Impl(DatabaseHandle database) {
        this.__db = database;
        this.__insertAdapterOfStreamCacheEntity = new StreamCacheDao_Impl$1();
    }

    @Override
    public Object insertAll(List<StreamCacheEntity> list, Continuation continuation) {
        // Write paths pass false, true as the last two flags and read paths pass true, false. Keep
        // this pattern when adding a method.
        Object result = CollectionToStrings.runOnDatabase(continuation, new InsertAllBlock(this, list, 17), this.__db, false, true);
        // The suspension marker must be passed back unchanged so the caller resumes later. Only a
        // finished run is mapped to Unit.
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Unit runInsertAll(StreamCacheDao_Impl dao, List list, RoomDatabaseHolder connection) {
        return insertAllBody(dao, list, connection);
    }

    private static final Unit insertAllBody(StreamCacheDao_Impl dao, List list, RoomDatabaseHolder connection) {
        dao.__insertAdapterOfStreamCacheEntity.insert(connection, list);
        return Unit.INSTANCE;
    }

    @Override
    public Object getByCategory(String portalId, String type, String categoryId, Continuation continuation) {
        // Reads return whatever runOnDatabase returns, either the suspension marker or the
        // finished list.
        return CollectionToStrings.runOnDatabase(continuation, new CategoryQuery(portalId, type, categoryId, 1), this.__db, true, false);
    }

    public static final List runGetByCategory(String portalId, String type, String categoryId, RoomDatabaseHolder connection) {
        // The three placeholders bind in the order portalId, type, categoryId, and rows come back
        // ordered by sortOrder. The extra whitespace in the SQL text has no effect.
        return getByCategoryBody("\n        SELECT * FROM stream_cache\n        WHERE portalId = ? AND type = ? AND categoryId = ?\n        ORDER BY sortOrder\n        ", portalId, type, categoryId, connection);
    }

    private static final List getByCategoryBody(String sql, String portalId, String type, String categoryId, RoomDatabaseHolder connection) {
        // The statement is closed in finally, so a failing bind or read still releases it.
        RowCursor statement = connection.compileStatement(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            statement.bindText(3, categoryId);
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
            int idIndex = ViewModelFactory.columnIndexOf(statement, "id");
            int portalIdIndex = ViewModelFactory.columnIndexOf(statement, "portalId");
            int typeIndex = ViewModelFactory.columnIndexOf(statement, "type");
            int categoryIdIndex = ViewModelFactory.columnIndexOf(statement, "categoryId");
            int nameIndex = ViewModelFactory.columnIndexOf(statement, "name");
            int urlIndex = ViewModelFactory.columnIndexOf(statement, "url");
            int logoUrlIndex = ViewModelFactory.columnIndexOf(statement, "logoUrl");
            int groupIndex = ViewModelFactory.columnIndexOf(statement, "group");
            int tvgIdIndex = ViewModelFactory.columnIndexOf(statement, "tvgId");
            int isSeriesIndex = ViewModelFactory.columnIndexOf(statement, "isSeries");
            int seriesIdIndex = ViewModelFactory.columnIndexOf(statement, "seriesId");
            int sortOrderIndex = ViewModelFactory.columnIndexOf(statement, "sortOrder");
            int cachedAtIndex = ViewModelFactory.columnIndexOf(statement, "cachedAt");
            ArrayList result = new ArrayList();
            // No matching rows gives an empty list, never null.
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
                // isSeries is stored as an integer, and any nonzero value reads as true.
                boolean isSeries = ((int) statement.getLong(isSeriesIndex)) != 0;
                // seriesId is the only column checked for NULL. Every other text column is read
                // directly.
                String seriesId = statement.isNull(seriesIdIndex) ? null : statement.getText(seriesIdIndex);
                // sortOrder is narrowed from long to int, while cachedAt keeps the full long.
                result.add(new StreamCacheEntity(rowId, rowPortalId, rowType, rowCategoryId, name, url, logoUrl, group, tvgId, isSeries, seriesId, (int) statement.getLong(sortOrderIndex), statement.getLong(cachedAtIndex)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    @Override
    public Object searchByName(String portalId, String type, String query, int limit, Continuation continuation) {
        // Read path; the limit is applied in SQL, not by trimming the list afterwards.
        return CollectionToStrings.runOnDatabase(continuation, new SearchQuery(portalId, type, query, limit), this.__db, true, false);
    }

    @Override
    public Object deleteByPortalAndType(String portalId, String type, Continuation continuation) {
        Object result = CollectionToStrings.runOnDatabase(continuation, new PortalTypeQuery(portalId, type, 4), this.__db, false, true);
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByCategory(String portalId, String type, String categoryId, Continuation continuation) {
        Object result = CollectionToStrings.runOnDatabase(continuation, new CategoryQuery(portalId, type, categoryId, 0), this.__db, false, true);
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Unit runDeleteByPortalAndType(String portalId, String type, RoomDatabaseHolder connection) {
        return deleteByPortalAndTypeBody("DELETE FROM stream_cache WHERE portalId = ? AND type = ?", portalId, type, connection);
    }

    private static final Unit deleteByPortalAndTypeBody(String sql, String portalId, String type, RoomDatabaseHolder connection) {
        RowCursor statement = connection.compileStatement(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            // One step runs the DELETE. If no rows match, nothing is removed and no error is
            // raised.
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final Unit runDeleteByCategory(String portalId, String type, String categoryId, RoomDatabaseHolder connection) {
        return deleteByCategoryBody("\n        DELETE FROM stream_cache\n        WHERE portalId = ? AND type = ? AND categoryId = ?\n        ", portalId, type, categoryId, connection);
    }

    private static final Unit deleteByCategoryBody(String sql, String portalId, String type, String categoryId, RoomDatabaseHolder connection) {
        RowCursor statement = connection.compileStatement(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            statement.bindText(3, categoryId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final List runSearchByName(String portalId, String type, String query, int limit, RoomDatabaseHolder connection) {
        // The query is wrapped in % on both sides, so "news" matches "sky news hd". A % or _
        // inside the query acts as a wildcard. A negative limit means no cap in SQLite.
        return searchByNameBody("\n        SELECT * FROM stream_cache\n        WHERE portalId = ? AND type = ?\n        AND LOWER(name) LIKE '%' || ? || '%'\n        ORDER BY sortOrder\n        LIMIT ?\n        ", portalId, type, query, limit, connection);
    }

    private static final List searchByNameBody(String sql, String portalId, String type, String query, int limit, RoomDatabaseHolder connection) {
        RowCursor statement = connection.compileStatement(sql);
        try {
            statement.bindText(1, portalId);
            statement.bindText(2, type);
            statement.bindText(3, query);
            // limit is widened to long because the LIMIT placeholder is bound as an integer.
            statement.bindLong(4, (long) limit);
            int idIndex = ViewModelFactory.columnIndexOf(statement, "id");
            int portalIdIndex = ViewModelFactory.columnIndexOf(statement, "portalId");
            int typeIndex = ViewModelFactory.columnIndexOf(statement, "type");
            int categoryIdIndex = ViewModelFactory.columnIndexOf(statement, "categoryId");
            int nameIndex = ViewModelFactory.columnIndexOf(statement, "name");
            int urlIndex = ViewModelFactory.columnIndexOf(statement, "url");
            int logoUrlIndex = ViewModelFactory.columnIndexOf(statement, "logoUrl");
            int groupIndex = ViewModelFactory.columnIndexOf(statement, "group");
            int tvgIdIndex = ViewModelFactory.columnIndexOf(statement, "tvgId");
            int isSeriesIndex = ViewModelFactory.columnIndexOf(statement, "isSeries");
            int seriesIdIndex = ViewModelFactory.columnIndexOf(statement, "seriesId");
            int sortOrderIndex = ViewModelFactory.columnIndexOf(statement, "sortOrder");
            int cachedAtIndex = ViewModelFactory.columnIndexOf(statement, "cachedAt");
            ArrayList result = new ArrayList();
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
