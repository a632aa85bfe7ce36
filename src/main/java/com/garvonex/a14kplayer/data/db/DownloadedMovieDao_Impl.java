/*
 * Implements the downloaded-movie DAO over a Room database. Single-row writes go through an upsert
 * adapter and an id-keyed delete adapter, while reads run raw SELECTs that map each row into a
 * DownloadedMovie. Suspend methods pass a callable and the database to
 * CollectionToStrings.performSuspending: reads use the flag pair (true, false) and writes use
 * (false, true). The SQL bodies are private static methods reached through public run* entry
 * points. observeAll instead returns a Flow built by Room's FlowUtil on the downloaded_movies
 * table. Single-row lookups return null when nothing matches, and list queries return an empty
 * list.
 */
package com.garvonex.a14kplayer.data.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.BooleanCallable;
import unnamed.CollectionToStrings;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import unnamed.MovieCallable;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.room.coroutines.FlowUtil;
import androidx.sqlite.SQLiteStatement;
import unnamed.StringCallable;
import androidx.room.util.SQLiteStatementUtil;

public final class DownloadedMovieDao_Impl implements DownloadedMovieDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final RoomDatabase db;
    /**
     * Removes the row matching an entity's id; shared by every delete call on this instance.
     */
    private final EntityDeleteOrUpdateAdapter deleteAdapter;
    /**
     * Upserts a whole DownloadedMovie; an entity with an existing id replaces the stored row.
     */
    private final EntityInsertAdapter insertAdapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always empty: each column maps to text or a long, with isSeries carried as 0 or 1.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {
        }
    }

    /**
     * Both adapters are built once here and reused by every insert and delete call on this DAO
     * instance.
     */
    public DownloadedMovieDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new DownloadedMovieDao_Impl$1();
        this.deleteAdapter = new DownloadedMovieDao_Impl$2();
    }

    // Entry points invoked by the query lambdas; each one supplies its SQL.
    public static Unit runInsert(DownloadedMovieDao_Impl downloadedMovieDao_Impl, DownloadedMovie downloadedMovie, SQLiteConnection _connection) {
        return insert$lambda$0(downloadedMovieDao_Impl, downloadedMovie, _connection);
    }

    public static DownloadedMovie runGetByFilePath(String filePath, SQLiteConnection _connection) {
        return getByFilePath$lambda$6("SELECT * FROM downloaded_movies WHERE filePath = ? LIMIT 1", filePath, _connection);
    }

    public static DownloadedMovie runGetById(String id, SQLiteConnection _connection) {
        return getById$lambda$5("SELECT * FROM downloaded_movies WHERE id = ? LIMIT 1", id, _connection);
    }

    /**
     * isSeries arrives as a boolean; countByType$lambda$4 binds it as 1 or 0 to match how the
     * insert adapter stores it.
     */
    public static int runCountByType(boolean isSeries, SQLiteConnection _connection) {
        return countByType$lambda$4("SELECT COUNT(*) FROM downloaded_movies WHERE isSeries = ?", isSeries, _connection);
    }

    public static Unit runDelete(DownloadedMovieDao_Impl downloadedMovieDao_Impl, DownloadedMovie downloadedMovie, SQLiteConnection _connection) {
        return delete$lambda$1(downloadedMovieDao_Impl, downloadedMovie, _connection);
    }

    /**
     * Called by the Flow from observeAll, which supplies only a connection, so this query binds no
     * parameters.
     */
    public static List runObserveAll(SQLiteConnection _connection) {
        return observeAll$lambda$2("SELECT * FROM downloaded_movies ORDER BY downloadedAt DESC", _connection);
    }

    public static DownloadedMovie runGetByUrl(String url, SQLiteConnection _connection) {
        return getByUrl$lambda$7("SELECT * FROM downloaded_movies WHERE ('file://' || filePath) = ? LIMIT 1", url, _connection);
    }

    public static List runGetByType(boolean isSeries, SQLiteConnection _connection) {
        return getByType$lambda$3("SELECT * FROM downloaded_movies WHERE isSeries = ? ORDER BY downloadedAt DESC", isSeries,
                _connection);
    }

    /**
     * Upserts a single movie and returns the suspension marker when the coroutine suspends,
     * otherwise Unit, so callers never see the adapter's result.
     */
    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Object insert(final DownloadedMovie downloadedMovie, Continuation continuation) {
        Object objPerformSuspending = CollectionToStrings.performSuspending(continuation, new MovieCallable(this, downloadedMovie, 1), this.db, false, true);
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    /**
     * Writes one row through INSERT OR REPLACE, so saving the same id twice leaves one row holding
     * the later values.
     */
    private static final Unit insert$lambda$0(DownloadedMovieDao_Impl downloadedMovieDao_Impl, DownloadedMovie downloadedMovie, SQLiteConnection _connection) {
        downloadedMovieDao_Impl.insertAdapter.insert(_connection, downloadedMovie);
        return Unit.INSTANCE;
    }

    /**
     * Removes the stored row whose id equals the movie's id; the other fields need not match the
     * stored values.
     */
    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Object delete(final DownloadedMovie downloadedMovie, Continuation continuation) {
        Object objPerformSuspending = CollectionToStrings.performSuspending(continuation, new MovieCallable(this, downloadedMovie, 0), this.db, false, true);
        return objPerformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? objPerformSuspending : Unit.INSTANCE;
    }

    private static final Unit delete$lambda$1(DownloadedMovieDao_Impl downloadedMovieDao_Impl, DownloadedMovie downloadedMovie, SQLiteConnection _connection) {
        // A movie whose id is not stored deletes nothing and does not fail.
        downloadedMovieDao_Impl.deleteAdapter.handle(_connection, downloadedMovie);
        return Unit.INSTANCE;
    }

    /**
     * Returns a Flow rather than suspending. The array names the tables whose changes make Room's
     * Flow run the query again, so it must list every table the SQL reads.
     */
    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Flow<List<DownloadedMovie>> observeAll() {
        return FlowUtil.createFlow(this.db, false, new String[]{"downloaded_movies"}, DownloadedMovieDao_Impl::runObserveAll);
    }

    /**
     * Binds nothing and maps every row, newest download first; an empty table yields an empty
     * list.
     */
    private static final List observeAll$lambda$2(String str, SQLiteConnection _connection) {
        try {
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                // Indexes are resolved by column name before stepping, so the mapping below holds
                // whatever order SELECT * returns.
                int columnIndex = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "title");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "filePath");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "thumbnailUrl");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "downloadedAt");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "fileSize");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "isSeries");
                ArrayList arrayList = new ArrayList();
                while (sqliteStatementPrepare.step()) {
                    // isSeries comes back as a long, and any nonzero value becomes true, matching
                    // the 1 or 0 written by the insert adapter.
                    arrayList.add(new DownloadedMovie(sqliteStatementPrepare.getText(columnIndex), sqliteStatementPrepare.getText(columnIndex2), sqliteStatementPrepare.getText(columnIndex3), sqliteStatementPrepare.getText(columnIndex4), sqliteStatementPrepare.getLong(columnIndex5), sqliteStatementPrepare.getLong(columnIndex6), ((int) sqliteStatementPrepare.getLong(columnIndex7)) != 0));
                }
                return arrayList;
            } finally {
                // The finally closes the statement on both the return path and the error path.
                sqliteStatementPrepare.close();
            }
        } catch (Throwable undeclared) {
            // Passes the original throwable on unchanged, whether checked or not.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the movie with this id, null when it is absent, or the suspension marker while
     * suspended.
     */
    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Object getById(final String str, Continuation continuation) {
        return CollectionToStrings.performSuspending(continuation, new StringCallable(str, 7), this.db, true, false);
    }

    /**
     * Steps once, matching the query's LIMIT 1. When no row has this id, the else branch returns
     * null instead of reading an empty row.
     */
    private static final DownloadedMovie getById$lambda$5(String str, String str2, SQLiteConnection _connection) {
        try {
            DownloadedMovie downloadedMovie;
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                sqliteStatementPrepare.bindText(1, str2);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "title");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "filePath");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "thumbnailUrl");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "downloadedAt");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "fileSize");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "isSeries");
                if (sqliteStatementPrepare.step()) {
                    downloadedMovie = new DownloadedMovie(sqliteStatementPrepare.getText(columnIndex), sqliteStatementPrepare.getText(columnIndex2), sqliteStatementPrepare.getText(columnIndex3), sqliteStatementPrepare.getText(columnIndex4), sqliteStatementPrepare.getLong(columnIndex5), sqliteStatementPrepare.getLong(columnIndex6), ((int) sqliteStatementPrepare.getLong(columnIndex7)) != 0);
                } else {
                    downloadedMovie = null;
                }
                return downloadedMovie;
            } finally {
                sqliteStatementPrepare.close();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Object getByFilePath(final String str, Continuation continuation) {
        return CollectionToStrings.performSuspending(continuation, new StringCallable(str, 8), this.db, true, false);
    }

    /**
     * Same row mapping as getById$lambda$5 with filePath bound at position 1. If several rows
     * share a path, LIMIT 1 picks one, and the SQL gives no order deciding which.
     */
    private static final DownloadedMovie getByFilePath$lambda$6(String str, String str2, SQLiteConnection _connection) {
        try {
            DownloadedMovie downloadedMovie;
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                sqliteStatementPrepare.bindText(1, str2);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "title");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "filePath");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "thumbnailUrl");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "downloadedAt");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "fileSize");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "isSeries");
                if (sqliteStatementPrepare.step()) {
                    downloadedMovie = new DownloadedMovie(sqliteStatementPrepare.getText(columnIndex), sqliteStatementPrepare.getText(columnIndex2), sqliteStatementPrepare.getText(columnIndex3), sqliteStatementPrepare.getText(columnIndex4), sqliteStatementPrepare.getLong(columnIndex5), sqliteStatementPrepare.getLong(columnIndex6), ((int) sqliteStatementPrepare.getLong(columnIndex7)) != 0);
                } else {
                    downloadedMovie = null;
                }
                return downloadedMovie;
            } finally {
                sqliteStatementPrepare.close();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Object getByType(final boolean z, Continuation continuation) {
        return CollectionToStrings.performSuspending(continuation, new BooleanCallable(z, 1), this.db, true, false);
    }

    /**
     * Same row mapping as observeAll$lambda$2 plus one bound parameter; a kind with no rows gives
     * an empty list.
     */
    private static final List getByType$lambda$3(String str, boolean z, SQLiteConnection _connection) {
        try {
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                // Bound as 1 or 0, the same encoding the insert adapter writes, so true matches
                // series rows.
                sqliteStatementPrepare.bindLong(1, z ? 1L : 0L);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "title");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "filePath");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "thumbnailUrl");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "downloadedAt");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "fileSize");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "isSeries");
                ArrayList arrayList = new ArrayList();
                while (sqliteStatementPrepare.step()) {
                    arrayList.add(new DownloadedMovie(sqliteStatementPrepare.getText(columnIndex), sqliteStatementPrepare.getText(columnIndex2), sqliteStatementPrepare.getText(columnIndex3), sqliteStatementPrepare.getText(columnIndex4), sqliteStatementPrepare.getLong(columnIndex5), sqliteStatementPrepare.getLong(columnIndex6), ((int) sqliteStatementPrepare.getLong(columnIndex7)) != 0));
                }
                return arrayList;
            } finally {
                sqliteStatementPrepare.close();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Object getByUrl(final String str, Continuation continuation) {
        return CollectionToStrings.performSuspending(continuation, new StringCallable(str, 6), this.db, true, false);
    }

    private static final DownloadedMovie getByUrl$lambda$7(String str, String str2, SQLiteConnection _connection) {
        try {
            DownloadedMovie downloadedMovie;
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                sqliteStatementPrepare.bindText(1, str2);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "title");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "filePath");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "thumbnailUrl");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "downloadedAt");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "fileSize");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndex(sqliteStatementPrepare, "isSeries");
                if (sqliteStatementPrepare.step()) {
                    downloadedMovie = new DownloadedMovie(sqliteStatementPrepare.getText(columnIndex), sqliteStatementPrepare.getText(columnIndex2), sqliteStatementPrepare.getText(columnIndex3), sqliteStatementPrepare.getText(columnIndex4), sqliteStatementPrepare.getLong(columnIndex5), sqliteStatementPrepare.getLong(columnIndex6), ((int) sqliteStatementPrepare.getLong(columnIndex7)) != 0);
                } else {
                    downloadedMovie = null;
                }
                return downloadedMovie;
            } finally {
                sqliteStatementPrepare.close();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // com.garvonex.a14kplayer.data.db.DownloadedMovieDao
    public Object countByType(final boolean z, Continuation continuation) {
        return CollectionToStrings.performSuspending(continuation, new BooleanCallable(z, 0), this.db, true, false);
    }

    private static final int countByType$lambda$4(String str, boolean z, SQLiteConnection _connection) {
        try {
            int last;
            SQLiteStatement sqliteStatementPrepare = _connection.prepare(str);
            try {
                // Bound as 1 or 0 to match the stored isSeries values.
                sqliteStatementPrepare.bindLong(1, z ? 1L : 0L);
                // COUNT(*) yields one row even when nothing matches, so the normal result is read
                // from column 0. The else branch returning 0 only covers a step that finds no row.
                if (sqliteStatementPrepare.step()) {
                    // Narrowed from long to int, so the count is exact up to Integer.MAX_VALUE.
                    last = (int) sqliteStatementPrepare.getLong(0);
                } else {
                    last = 0;
                }
                // Returning inside the try still runs the finally, so the statement is closed
                // before the count reaches the caller.
                return last;
            } finally {
                sqliteStatementPrepare.close();
            }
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
