/*
 * Implements the app's Room database over seven tables: portals, downloaded movies, pending
 * downloads, watch history, category cache, stream cache and notifications. The constructor wraps
 * one DAO provider per table family in a Kotlin lazy holder, and each overridden DAO getter
 * returns whatever its holder produces on first use. createOpenDelegate supplies the schema: DDL
 * that creates and drops the tables, an open hook that binds the invalidation tracker, and a
 * validator that compares an expected description of each table with what the connection reports.
 * The table names in the DDL, the validator, createInvalidationTracker and clearAllTables must all
 * be kept in step when the schema changes.
 */
package com.garvonex.a14kplayer.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import unnamed.ColumnSpec;
import kotlin.reflect.KClass;
import unnamed.DaoProvider;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import unnamed.SqlUtils;
import unnamed.TableInfoReader;
import unnamed.TableSpec;
import androidx.room.RoomOpenDelegate.ValidationResult;
import kotlin.LazyKt;

/**
 * Concrete subclass of AppDatabase. DAO access goes through the lazy holders, and schema, tracking
 * and clearing come from the fixed table data declared below.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final int $stable = 8;
    /**
     * Each holder is final and assigned in the constructor, so a getter never sees a null holder.
     * The object a holder yields is kept and returned on every later call for this database
     * instance.
     */
    private final Lazy portalDaoHolder;
    private final Lazy downloadedMovieDaoHolder;
    private final Lazy pendingDownloadDaoHolder;
    private final Lazy watchHistoryDaoHolder;
    private final Lazy categoryCacheDaoHolder;
    private final Lazy streamCacheDaoHolder;
    private final Lazy notificationDaoHolder;
    
    /**
     * Only providers and holders are built here, so constructing the database creates no DAO
     * object until the matching getter is first called. Each provider receives this database and a
     * distinct integer from 0 to 6, assigned in the same order as the fields.
     */
    public AppDatabase_Impl() {
        super();
        DaoProvider portalProvider = new DaoProvider(this, 0);
        // LazyKt.lazy with only an initializer uses Kotlin's synchronized mode. Concurrent first
        // calls to portalDao() therefore run the provider once and share the one result.
        portalDaoHolder = LazyKt.lazy(portalProvider);
        DaoProvider downloadedMovieProvider = new DaoProvider(this, 1);
        downloadedMovieDaoHolder = LazyKt.lazy(downloadedMovieProvider);
        DaoProvider pendingDownloadProvider = new DaoProvider(this, 2);
        pendingDownloadDaoHolder = LazyKt.lazy(pendingDownloadProvider);
        DaoProvider watchHistoryProvider = new DaoProvider(this, 3);
        watchHistoryDaoHolder = LazyKt.lazy(watchHistoryProvider);
        DaoProvider categoryCacheProvider = new DaoProvider(this, 4);
        categoryCacheDaoHolder = LazyKt.lazy(categoryCacheProvider);
        DaoProvider streamCacheProvider = new DaoProvider(this, 5);
        streamCacheDaoHolder = LazyKt.lazy(streamCacheProvider);
        DaoProvider notificationProvider = new DaoProvider(this, 6);
        notificationDaoHolder = LazyKt.lazy(notificationProvider);
    }
    
    // Accessors used by the lazy DAO providers.
    public static com.garvonex.a14kplayer.data.db.NotificationDao_Impl newNotificationDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        // Forwards to the private factory, which builds a new object on every call. A DAO obtained
        // here is not the one cached in notificationDaoHolder; reuse comes only through
        // notificationDao().
        return createNotificationDao(db);
    }
    
    public static com.garvonex.a14kplayer.data.db.DownloadedMovieDao_Impl newDownloadedMovieDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return createDownloadedMovieDao(db);
    }
    
    public static com.garvonex.a14kplayer.data.db.CategoryCacheDao_Impl newCategoryCacheDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return createCategoryCacheDao(db);
    }
    
    public static com.garvonex.a14kplayer.data.db.StreamCacheDao_Impl newStreamCacheDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return createStreamCacheDao(db);
    }
    
    public static com.garvonex.a14kplayer.data.db.PendingDownloadDao_Impl newPendingDownloadDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return createPendingDownloadDao(db);
    }
    
    public static com.garvonex.a14kplayer.data.db.WatchHistoryDao_Impl newWatchHistoryDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return createWatchHistoryDao(db);
    }
    
    public static com.garvonex.a14kplayer.data.db.PortalDao_Impl newPortalDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return createPortalDao(db);
    }
    
    @java.lang.Override()
    public com.garvonex.a14kplayer.data.db.PortalDao portalDao() {
        // getValue returns Object, so this cast succeeds only while the provider's result
        // implements PortalDao. Repeated calls return the same instance.
        return (com.garvonex.a14kplayer.data.db.PortalDao) portalDaoHolder.getValue();
    }
    
    @java.lang.Override()
    public com.garvonex.a14kplayer.data.db.DownloadedMovieDao downloadedMovieDao() {
        // Same pattern as portalDao(): the first call triggers the holder's provider, and every
        // later call returns the cached object.
        return (com.garvonex.a14kplayer.data.db.DownloadedMovieDao) downloadedMovieDaoHolder.getValue();
    }
    
    @java.lang.Override()
    public com.garvonex.a14kplayer.data.db.PendingDownloadDao pendingDownloadDao() {
        return (com.garvonex.a14kplayer.data.db.PendingDownloadDao) pendingDownloadDaoHolder.getValue();
    }
    
    @java.lang.Override()
    public com.garvonex.a14kplayer.data.db.WatchHistoryDao watchHistoryDao() {
        return (com.garvonex.a14kplayer.data.db.WatchHistoryDao) watchHistoryDaoHolder.getValue();
    }
    
    @java.lang.Override()
    public com.garvonex.a14kplayer.data.db.CategoryCacheDao categoryCacheDao() {
        return (com.garvonex.a14kplayer.data.db.CategoryCacheDao) categoryCacheDaoHolder.getValue();
    }
    
    @java.lang.Override()
    public com.garvonex.a14kplayer.data.db.StreamCacheDao streamCacheDao() {
        return (com.garvonex.a14kplayer.data.db.StreamCacheDao) streamCacheDaoHolder.getValue();
    }
    
    @java.lang.Override()
    public com.garvonex.a14kplayer.data.db.NotificationDao notificationDao() {
        return (com.garvonex.a14kplayer.data.db.NotificationDao) notificationDaoHolder.getValue();
    }
    
    @java.lang.Override()
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 8 plus two identity strings. The first string is the same value
        // createAllTables writes into room_master_table, so both places must change together
        // whenever the table definitions change.
        return new RoomOpenDelegate(8, "0225181b89f41250bc353d2b5252ce64", "271baab83edf2f4d00a2b1dbe4fc9867") {
            @java.lang.Override()
            public void createAllTables(SQLiteConnection connection) {
                // Each statement uses IF NOT EXISTS, so a table that already exists is skipped
                // instead of causing an error. An existing table with a different shape is left as
                // it is, and onValidateSchema reports the mismatch later.
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS `portals` (`id` TEXT NOT NULL, `panelType` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `displayName` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        connection);
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS `downloaded_movies` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `filePath` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `isSeries` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        connection);
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS `pending_downloads` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `isSeries` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        connection);
                // watch_history is keyed by streamId rather than an id column, so inserting a
                // second row with the same streamId conflicts with the existing row instead of
                // adding to it.
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS `watch_history` (`streamId` TEXT NOT NULL, `title` TEXT NOT NULL, `lastPosition` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `watchedAt` INTEGER NOT NULL, `type` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `episodeInfo` TEXT NOT NULL, PRIMARY KEY(`streamId`))",
                        connection);
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS `category_cache` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `portalId` TEXT NOT NULL, `count` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        connection);
                // seriesId is the only column in this table declared without NOT NULL. This
                // matches the false nullability flag given for it in onValidateSchema.
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS `stream_cache` (`id` TEXT NOT NULL, `portalId` TEXT NOT NULL, `type` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `group` TEXT NOT NULL, `tvgId` TEXT NOT NULL, `isSeries` INTEGER NOT NULL, `seriesId` TEXT, `sortOrder` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        connection);
                // The index name, column order and non-unique form must match the TableInfo.Index
                // built in onValidateSchema, or validation of stream_cache fails.
                SqlUtils.execSql("CREATE INDEX IF NOT EXISTS `index_stream_cache_portalId_type_categoryId` ON `stream_cache` (`portalId`, `type`, `categoryId`)",
                        connection);
                // With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns increasing ids and never
                // reuses the id of a deleted row. fcmMessageId is left nullable.
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fcmMessageId` TEXT, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)",
                        connection);
                SqlUtils.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // The fixed id 42 keeps the master table at a single row, because INSERT OR
                // REPLACE overwrites that row on every run instead of adding rows.
                SqlUtils.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0225181b89f41250bc353d2b5252ce64')",
                        connection);
            }
            
            @java.lang.Override()
            public void dropAllTables(SQLiteConnection connection) {
                // Drops the seven entity tables in the order they are created. Dropping
                // stream_cache also removes its index. room_master_table is not dropped here, and
                // createAllTables later recreates its row with INSERT OR REPLACE.
                SqlUtils.execSql("DROP TABLE IF EXISTS `portals`", connection);
                SqlUtils.execSql("DROP TABLE IF EXISTS `downloaded_movies`", connection);
                SqlUtils.execSql("DROP TABLE IF EXISTS `pending_downloads`", connection);
                SqlUtils.execSql("DROP TABLE IF EXISTS `watch_history`", connection);
                SqlUtils.execSql("DROP TABLE IF EXISTS `category_cache`", connection);
                SqlUtils.execSql("DROP TABLE IF EXISTS `stream_cache`", connection);
                SqlUtils.execSql("DROP TABLE IF EXISTS `notifications`", connection);
            }
            
            // Left empty: nothing is seeded or added after createAllTables finishes.
            @java.lang.Override()
            public void onCreate(SQLiteConnection connection) {
            }
            
            @java.lang.Override()
            public void onOpen(SQLiteConnection connection) {
                // Binds the tracker built by createInvalidationTracker to the newly opened
                // connection, so observers of the seven table names can be notified after writes.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }
            
            // Nothing runs after migrations. Migration work comes only from Migration objects, and
            // createAutoMigrations supplies none.
            @java.lang.Override()
            public void onPostMigrate(SQLiteConnection connection) {
            }
            
            @java.lang.Override()
            public void onPreMigrate(SQLiteConnection connection) {
                // Removes Room's full-text-search sync triggers from the connection before any
                // migration step runs.
                DBUtil.dropFtsSyncTriggers(connection);
            }
            
            // Checks the seven tables in a fixed order and returns at the first mismatch, so the
            // message names only that table even when later tables also differ. For example, if
            // portals matches but stream_cache lacks its index, the result is false with the
            // stream_cache Expected and Found text. Only when all seven tables match does it
            // return true with a null message.
            @java.lang.Override()
            public ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Map keys are column names, each equal to the name stored in its ColumnSpec. In
                // each ColumnSpec the first argument is 1 only for the PRIMARY KEY column and 0
                // otherwise, and the boolean is true exactly for columns created NOT NULL.
                Map portalColumns = new LinkedHashMap<>();
                portalColumns.put("id", new ColumnSpec(1, "id", "TEXT", null, true, 1));
                portalColumns.put("panelType", new ColumnSpec(0, "panelType", "TEXT", null, true, 1));
                portalColumns.put("serverUrl", new ColumnSpec(0, "serverUrl", "TEXT", null, true, 1));
                portalColumns.put("username", new ColumnSpec(0, "username", "TEXT", null, true, 1));
                portalColumns.put("password", new ColumnSpec(0, "password", "TEXT", null, true, 1));
                portalColumns.put("displayName", new ColumnSpec(0, "displayName", "TEXT", null, true, 1));
                portalColumns.put("addedAt", new ColumnSpec(0, "addedAt", "INTEGER", null, true, 1));
                // Both sets stay empty because the portals DDL declares no foreign keys and no
                // indices, and the expected description must say the same.
                LinkedHashSet portalForeignKeys = new LinkedHashSet<>();
                LinkedHashSet portalIndices = new LinkedHashSet<>();
                TableSpec portalExpected = new TableSpec("portals", portalColumns, portalForeignKeys, portalIndices);
                TableSpec portalFound = TableInfoReader.read("portals", connection);
                // The comparison uses TableSpec.equals, so any difference in columns, flags, keys
                // or indices makes the result invalid. Both descriptions go into the message so
                // the drift can be read directly.
                if (!portalExpected.equals(portalFound)) {
                    return new ValidationResult(false, "portals(com.garvonex.a14kplayer.data.db.PortalEntity).\n Expected:\n" + portalExpected
                            + "\n Found:\n" + portalFound);
                }
                Map movieColumns = new LinkedHashMap<>();
                movieColumns.put("id", new ColumnSpec(1, "id", "TEXT", null, true, 1));
                movieColumns.put("title", new ColumnSpec(0, "title", "TEXT", null, true, 1));
                movieColumns.put("filePath", new ColumnSpec(0, "filePath", "TEXT", null, true, 1));
                movieColumns.put("thumbnailUrl", new ColumnSpec(0, "thumbnailUrl", "TEXT", null, true, 1));
                movieColumns.put("downloadedAt", new ColumnSpec(0, "downloadedAt", "INTEGER", null, true, 1));
                movieColumns.put("fileSize", new ColumnSpec(0, "fileSize", "INTEGER", null, true, 1));
                movieColumns.put("isSeries", new ColumnSpec(0, "isSeries", "INTEGER", null, true, 1));
                LinkedHashSet movieForeignKeys = new LinkedHashSet<>();
                LinkedHashSet movieIndices = new LinkedHashSet<>();
                // The expected table name must match the name passed to TableInfoReader.read on
                // the next line. Otherwise the expected and found descriptions refer to different
                // tables.
                TableSpec movieExpected = new TableSpec("downloaded_movies", movieColumns, movieForeignKeys, movieIndices);
                TableSpec movieFound = TableInfoReader.read("downloaded_movies", connection);
                if (!movieExpected.equals(movieFound)) {
                    return new ValidationResult(false, "downloaded_movies(com.garvonex.a14kplayer.data.db.DownloadedMovie).\n Expected:\n"
                            + movieExpected + "\n Found:\n" + movieFound);
                }
                Map pendingColumns = new LinkedHashMap<>();
                pendingColumns.put("id", new ColumnSpec(1, "id", "TEXT", null, true, 1));
                pendingColumns.put("url", new ColumnSpec(0, "url", "TEXT", null, true, 1));
                pendingColumns.put("title", new ColumnSpec(0, "title", "TEXT", null, true, 1));
                pendingColumns.put("thumbnailUrl", new ColumnSpec(0, "thumbnailUrl", "TEXT", null, true, 1));
                pendingColumns.put("isSeries", new ColumnSpec(0, "isSeries", "INTEGER", null, true, 1));
                pendingColumns.put("createdAt", new ColumnSpec(0, "createdAt", "INTEGER", null, true, 1));
                LinkedHashSet pendingForeignKeys = new LinkedHashSet<>();
                LinkedHashSet pendingIndices = new LinkedHashSet<>();
                TableSpec pendingExpected = new TableSpec("pending_downloads", pendingColumns, pendingForeignKeys, pendingIndices);
                TableSpec pendingFound = TableInfoReader.read("pending_downloads", connection);
                // Same early-return rule: a mismatch here means the tables after pending_downloads
                // are not checked.
                if (!pendingExpected.equals(pendingFound)) {
                    return new ValidationResult(false, "pending_downloads(com.garvonex.a14kplayer.data.db.PendingDownload).\n Expected:\n"
                            + pendingExpected + "\n Found:\n" + pendingFound);
                }
                Map historyColumns = new LinkedHashMap<>();
                // streamId carries the primary-key marker 1, matching the watch_history DDL, where
                // streamId rather than an id column is the key.
                historyColumns.put("streamId", new ColumnSpec(1, "streamId", "TEXT", null, true, 1));
                historyColumns.put("title", new ColumnSpec(0, "title", "TEXT", null, true, 1));
                historyColumns.put("lastPosition", new ColumnSpec(0, "lastPosition", "INTEGER", null, true, 1));
                historyColumns.put("duration", new ColumnSpec(0, "duration", "INTEGER", null, true, 1));
                historyColumns.put("watchedAt", new ColumnSpec(0, "watchedAt", "INTEGER", null, true, 1));
                historyColumns.put("type", new ColumnSpec(0, "type", "TEXT", null, true, 1));
                historyColumns.put("thumbnailUrl", new ColumnSpec(0, "thumbnailUrl", "TEXT", null, true, 1));
                historyColumns.put("episodeInfo", new ColumnSpec(0, "episodeInfo", "TEXT", null, true, 1));
                LinkedHashSet historyForeignKeys = new LinkedHashSet<>();
                LinkedHashSet historyIndices = new LinkedHashSet<>();
                TableSpec historyExpected = new TableSpec("watch_history", historyColumns, historyForeignKeys, historyIndices);
                TableSpec historyFound = TableInfoReader.read("watch_history", connection);
                if (!historyExpected.equals(historyFound)) {
                    return new ValidationResult(false, "watch_history(com.garvonex.a14kplayer.data.db.WatchHistory).\n Expected:\n"
                            + historyExpected + "\n Found:\n" + historyFound);
                }
                Map categoryColumns = new LinkedHashMap<>();
                categoryColumns.put("id", new ColumnSpec(1, "id", "TEXT", null, true, 1));
                categoryColumns.put("name", new ColumnSpec(0, "name", "TEXT", null, true, 1));
                categoryColumns.put("type", new ColumnSpec(0, "type", "TEXT", null, true, 1));
                categoryColumns.put("portalId", new ColumnSpec(0, "portalId", "TEXT", null, true, 1));
                // count is expected as INTEGER NOT NULL. A DDL change to its type or nullability
                // must be mirrored here, or category_cache fails validation.
                categoryColumns.put("count", new ColumnSpec(0, "count", "INTEGER", null, true, 1));
                categoryColumns.put("cachedAt", new ColumnSpec(0, "cachedAt", "INTEGER", null, true, 1));
                LinkedHashSet categoryForeignKeys = new LinkedHashSet<>();
                LinkedHashSet categoryIndices = new LinkedHashSet<>();
                TableSpec categoryExpected = new TableSpec("category_cache", categoryColumns, categoryForeignKeys, categoryIndices);
                TableSpec categoryFound = TableInfoReader.read("category_cache", connection);
                if (!categoryExpected.equals(categoryFound)) {
                    return new ValidationResult(false, "category_cache(com.garvonex.a14kplayer.data.db.CategoryCacheEntity).\n Expected:\n"
                            + categoryExpected + "\n Found:\n" + categoryFound);
                }
                Map streamColumns = new LinkedHashMap<>();
                streamColumns.put("id", new ColumnSpec(1, "id", "TEXT", null, true, 1));
                streamColumns.put("portalId", new ColumnSpec(0, "portalId", "TEXT", null, true, 1));
                streamColumns.put("type", new ColumnSpec(0, "type", "TEXT", null, true, 1));
                streamColumns.put("categoryId", new ColumnSpec(0, "categoryId", "TEXT", null, true, 1));
                streamColumns.put("name", new ColumnSpec(0, "name", "TEXT", null, true, 1));
                streamColumns.put("url", new ColumnSpec(0, "url", "TEXT", null, true, 1));
                streamColumns.put("logoUrl", new ColumnSpec(0, "logoUrl", "TEXT", null, true, 1));
                streamColumns.put("group", new ColumnSpec(0, "group", "TEXT", null, true, 1));
                streamColumns.put("tvgId", new ColumnSpec(0, "tvgId", "TEXT", null, true, 1));
                streamColumns.put("isSeries", new ColumnSpec(0, "isSeries", "INTEGER", null, true, 1));
                // seriesId is the one column in this table with false in the nullability position,
                // matching its DDL without NOT NULL. Changing only one of the two makes validation
                // fail.
                streamColumns.put("seriesId", new ColumnSpec(0, "seriesId", "TEXT", null, false, 1));
                streamColumns.put("sortOrder", new ColumnSpec(0, "sortOrder", "INTEGER", null, true, 1));
                streamColumns.put("cachedAt", new ColumnSpec(0, "cachedAt", "INTEGER", null, true, 1));
                LinkedHashSet streamForeignKeys = new LinkedHashSet<>();
                LinkedHashSet streamIndices = new LinkedHashSet<>();
                // This is the only expected index in the schema: not unique, on portalId, type and
                // categoryId, each ascending. It mirrors the CREATE INDEX statement in
                // createAllTables.
                streamIndices.add(new TableInfo.Index("index_stream_cache_portalId_type_categoryId", false,
                        CollectionsKt.listOf(new String[]{"portalId", "type", "categoryId"}),
                        CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC"})));
                TableSpec streamExpected = new TableSpec("stream_cache", streamColumns, streamForeignKeys, streamIndices);
                TableSpec streamFound = TableInfoReader.read("stream_cache", connection);
                if (!streamExpected.equals(streamFound)) {
                    return new ValidationResult(false, "stream_cache(com.garvonex.a14kplayer.data.db.StreamCacheEntity).\n Expected:\n"
                            + streamExpected + "\n Found:\n" + streamFound);
                }
                Map notificationColumns = new LinkedHashMap<>();
                // id is expected as INTEGER with the primary-key marker 1, matching the
                // AUTOINCREMENT key in the DDL.
                notificationColumns.put("id", new ColumnSpec(1, "id", "INTEGER", null, true, 1));
                // fcmMessageId is nullable, matching its DDL without NOT NULL.
                notificationColumns.put("fcmMessageId", new ColumnSpec(0, "fcmMessageId", "TEXT", null, false, 1));
                notificationColumns.put("title", new ColumnSpec(0, "title", "TEXT", null, true, 1));
                notificationColumns.put("body", new ColumnSpec(0, "body", "TEXT", null, true, 1));
                notificationColumns.put("receivedAt", new ColumnSpec(0, "receivedAt", "INTEGER", null, true, 1));
                notificationColumns.put("isRead", new ColumnSpec(0, "isRead", "INTEGER", null, true, 1));
                LinkedHashSet notificationForeignKeys = new LinkedHashSet<>();
                LinkedHashSet notificationIndices = new LinkedHashSet<>();
                TableSpec notificationExpected = new TableSpec("notifications", notificationColumns, notificationForeignKeys, notificationIndices);
                TableSpec notificationFound = TableInfoReader.read("notifications", connection);
                if (!notificationExpected.equals(notificationFound)) {
                    return new ValidationResult(false, "notifications(com.garvonex.a14kplayer.data.db.NotificationEntity).\n Expected:\n"
                            + notificationExpected + "\n Found:\n" + notificationFound);
                }
                // Reached only after all seven tables compared equal.
                return new ValidationResult(true, null);
            }
        };
    }
    
    @java.lang.Override()
    public InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty because the DDL creates no full-text-search shadow tables and no
        // views. Only the seven named tables are observed.
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // The names must match the DDL table names exactly. A table left out of this list would
        // produce no invalidation notifications.
        return new InvalidationTracker(this, shadowTables, viewTables, "portals", "downloaded_movies", "pending_downloads", "watch_history",
                "category_cache", "stream_cache", "notifications");
    }
    
    @java.lang.Override()
    public void clearAllTables() {
        // Deletes rows from the seven tables without dropping them. The false flag fits a schema
        // in which no table declares foreign keys, consistent with the empty foreign-key sets in
        // onValidateSchema.
        performClear(false, "portals", "downloaded_movies", "pending_downloads", "watch_history", "category_cache",
                "stream_cache", "notifications");
    }
    
    @java.lang.Override()
    public java.util.List<Migration> createAutoMigrations(java.util.Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined, so each call returns a new empty list.
        return new ArrayList<>();
    }
    
    @java.lang.Override()
    public java.util.Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Returns an empty set to match createAutoMigrations: with no auto-migrations, no spec
        // classes are required.
        return new LinkedHashSet<>();
    }
    
    @java.lang.Override()
    public java.util.Map<KClass<?>, java.util.List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Keys are the DAO interfaces as Kotlin classes. Each value is the converter list reported
        // by the companion of the matching implementation class. Insertion order follows the order
        // of the DAO holders.
        Map<KClass<?>, List<KClass<?>>> converters = new LinkedHashMap<>();
        converters.put(Reflection.getOrCreateKotlinClass(PortalDao.class), PortalDao_Impl.Companion.getRequiredConverters());
        converters.put(Reflection.getOrCreateKotlinClass(DownloadedMovieDao.class), DownloadedMovieDao_Impl.Companion.getRequiredConverters());
        converters.put(Reflection.getOrCreateKotlinClass(PendingDownloadDao.class), PendingDownloadDao_Impl.Companion.getRequiredConverters());
        converters.put(Reflection.getOrCreateKotlinClass(WatchHistoryDao.class), WatchHistoryDao_Impl.Companion.getRequiredConverters());
        converters.put(Reflection.getOrCreateKotlinClass(CategoryCacheDao.class), CategoryCacheDao_Impl.Companion.getRequiredConverters());
        converters.put(Reflection.getOrCreateKotlinClass(StreamCacheDao.class), StreamCacheDao_Impl.Companion.getRequiredConverters());
        converters.put(Reflection.getOrCreateKotlinClass(NotificationDao.class), NotificationDao_Impl.Companion.getRequiredConverters());
        return converters;
    }
    
    private static final com.garvonex.a14kplayer.data.db.PortalDao_Impl createPortalDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        // Each private factory builds a new DAO implementation bound to this database. Outside
        // code reaches these factories only through the public new* accessors above.
        return new PortalDao_Impl(db);
    }
    
    private static final com.garvonex.a14kplayer.data.db.DownloadedMovieDao_Impl createDownloadedMovieDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return new DownloadedMovieDao_Impl(db);
    }
    
    private static final com.garvonex.a14kplayer.data.db.PendingDownloadDao_Impl createPendingDownloadDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return new PendingDownloadDao_Impl(db);
    }
    
    private static final com.garvonex.a14kplayer.data.db.WatchHistoryDao_Impl createWatchHistoryDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return new WatchHistoryDao_Impl(db);
    }
    
    private static final com.garvonex.a14kplayer.data.db.CategoryCacheDao_Impl createCategoryCacheDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return new CategoryCacheDao_Impl(db);
    }
    
    private static final com.garvonex.a14kplayer.data.db.StreamCacheDao_Impl createStreamCacheDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        return new StreamCacheDao_Impl(db);
    }
    
    private static final com.garvonex.a14kplayer.data.db.NotificationDao_Impl createNotificationDao(com.garvonex.a14kplayer.data.db.AppDatabase_Impl db) {
        // Like the other factories, this keeps no reference to the object it creates. Any caching
        // happens in notificationDaoHolder, not here.
        return new NotificationDao_Impl(db);
    }
}
