/*
 * Holds a DAO, one DownloadedMovie and a kind as a Function1; invoke casts its argument to
 * SQLiteConnection, passes all three to a static DownloadedMovieDao_Impl method and returns that
 * method's result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.DownloadedMovie;
import com.garvonex.a14kplayer.data.db.DownloadedMovieDao_Impl;

/**
 * A downloaded-movie write of one entity; kind 0 deletes, 1 inserts.
 */
public final class MovieCallable implements Function1 {
    public final DownloadedMovieDao_Impl dao;
    public final DownloadedMovie movie;
    public final int kind;

    public MovieCallable(DownloadedMovieDao_Impl dao, DownloadedMovie movie, int kind) {
        this.dao = dao;
        this.movie = movie;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Only kind 0 deletes; kind 1 and any other value, such as 2, run runInsert.
        switch (kind) {
            case 0:
                return DownloadedMovieDao_Impl.runDelete(dao, movie, (SQLiteConnection) connection);
            default:
                return DownloadedMovieDao_Impl.runInsert(dao, movie, (SQLiteConnection) connection);
        }
    }
}
