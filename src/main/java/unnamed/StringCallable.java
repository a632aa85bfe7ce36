/*
 * Runs a downloaded-movie query on the SQLiteConnection handed to invoke, using the stored string
 * as its key, and returns the query's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.DownloadedMovieDao_Impl;

/**
 * A downloaded-movie lookup on one text value; kind picks url, id or file path.
 */
public final class StringCallable implements Function1 {
    public final String arg;
    public final int kind;

    public StringCallable(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Kind 6 matches by url and 7 by id. Every other value falls through to the file-path
        // lookup.
        switch (kind) {
            case 6:
                return DownloadedMovieDao_Impl.runGetByUrl(arg, (SQLiteConnection) connection);
            case 7:
                return DownloadedMovieDao_Impl.runGetById(arg, (SQLiteConnection) connection);
            default:
                return DownloadedMovieDao_Impl.runGetByFilePath(arg, (SQLiteConnection) connection);
        }
    }
}
