/*
 * Wraps a downloaded-movie query on the series flag as a function of a database connection. invoke
 * hands the work to the static runners on DownloadedMovieDao_Impl.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.DownloadedMovieDao_Impl;

/**
 * A downloaded-movie query on the isSeries flag; kind 0 counts, 1 lists.
 */
public final class BooleanCallable implements Function1 {
    public final boolean isSeries;
    public final int kind;

    public BooleanCallable(boolean isSeries, int kind) {
        this.isSeries = isSeries;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Any kind other than 0 runs the list query, not only 1.
        switch (kind) {
            case 0:
                return DownloadedMovieDao_Impl.runCountByType(isSeries, (SQLiteConnection) connection);
            default:
                return DownloadedMovieDao_Impl.runGetByType(isSeries, (SQLiteConnection) connection);
        }
    }
}
